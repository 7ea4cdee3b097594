/*
 * Shows a StartApp splash ad at launch, then starts GameActivity the first time this activity
 * resumes after having been paused.
 */
package com.sybevio.kungfubattle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class SPlashActivity extends Activity {

	final String devId = "000000000";
	final String appId = "000000000";
	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * False during the first onResume, because onPause has not run yet; set by every pause, so the
	 * next resume hands over to the game.
	 */
	private boolean ADS_SHOW = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, devId, appId);
		
		StartAppAd.showSplash(this, savedInstanceState,new SplashConfig() 
				   .setAppName("Example Games")
				   .setTheme(SplashConfig.Theme.BLAZE)
				   .setLogo(R.drawable.logo)
				   .setOrientation(SplashConfig.Orientation.LANDSCAPE)); 
		
		setContentView(R.layout.activity_game);
		
	}
	
	// Once the splash ad has paused this activity, returning to it starts the game
	@Override
	   protected void onResume() {
	      super.onResume();
	      if(ADS_SHOW){
	    	  	Intent intent = new Intent(this,GameActivity.class);
				startActivity(intent);
				// Finishing removes the splash from the back stack, so backing out of the game
				// does not return here.
				finish();
	      }
	   }

	   @Override
	   protected void onPause() {
	      super.onPause();
	      ADS_SHOW = true;
	   }
	@Override
	
	public void onBackPressed() {
		super.onBackPressed();
	}
}
