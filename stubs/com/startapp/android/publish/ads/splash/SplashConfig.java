// Stand-in for StartApp's splash-ad SDK (not the SDK): the splash settings, kept as given.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

	public enum Theme {
		BLAZE
	}

	public enum Orientation {
		LANDSCAPE
	}

	private String appName;
	private Theme theme;
	private int logo;
	private Orientation orientation;

	public SplashConfig setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public SplashConfig setTheme(Theme theme) {
		this.theme = theme;
		return this;
	}

	public SplashConfig setLogo(int logo) {
		this.logo = logo;
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		this.orientation = orientation;
		return this;
	}
}
