// Stand-in for StartApp's ad SDK (not the SDK): there is no ad network here, so it keeps what it
// is given, makes no request and shows no ad.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {

	private static String devId, appId;
	private static SplashConfig splashConfig;
	private final Context context;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public static void init(Context context, String devId, String appId) {
		StartAppAd.devId = devId;
		StartAppAd.appId = appId;
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		splashConfig = config;
	}
}
