/*
 * Runs the game inside an AndEngine activity. It sets up a fixed-landscape 800x480 camera on an
 * engine capped at 60 FPS. It builds the screen as the render surface with a banner ad laid over
 * its bottom centre. It hands the engine, camera and vertex buffer manager to ResourceManager
 * before the main-menu scene is built. The back key and pause, resume and created events are
 * passed on to whatever scene SceneManager reports as current.
 */
package com.sybevio.kungfubattle;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sybevio.kungfubattle.manager.ResourceManager;
import com.sybevio.kungfubattle.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class GameActivity extends SimpleBaseGameActivity {

	private BoundCamera camera;
	/**
	 * Ad unit id given to the banner in onSetContentView.
	 */
	private final String mKey = "ca-app-pub-0000000000000000/0000000000";
	private final String testKey = "ca-app-pub-0000000000000000/1111111111";

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps the engine at 60 updates per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}	

	@Override
	public void onCreate(Bundle savedInstanceState,
			PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();

		// A FrameLayout draws its children in the order they are added, so the ad added after the
		// render surface appears on top of it.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(mKey);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.refreshDrawableState();
		mAdView.setVisibility(View.VISIBLE);

		// WRAP_CONTENT with BOTTOM|CENTER_HORIZONTAL keeps the banner at its own size, pinned to
		// the bottom centre over the game.
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The new surface is wired to this engine, with this activity as the renderer; the
		// setContentView call below replaces whatever content the superclass call set.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				SimpleBaseGameActivity.createSurfaceViewLayoutParams());

		surfaceViewLayoutParams.gravity = Gravity.CENTER;

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		
		frameLayout.addView(mAdView,adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutParams);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		// World size in camera units; FillResolutionPolicy stretches these 800x480 units to fill
		// the whole screen.
		this.camera = new BoundCamera(0, 0, 800,
				480);

		// The first argument requests full screen.
		final EngineOptions mEngineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				this.camera);

		mEngineOptions.getAudioOptions().setNeedsMusic(true)
				.setNeedsSound(true);
		mEngineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		mEngineOptions.getTouchOptions().setNeedsMultiTouch(true);
		mEngineOptions.getRenderOptions().setMultiSampling(true);

		return mEngineOptions;
	}

	@Override
	protected void onCreateResources() {
		// Relies on camera having been set in onCreateEngineOptions, which AndEngine calls before
		// this.
		ResourceManager.prepareManager(mEngine, this, camera,
				this.getVertexBufferObjectManager());
	}

	@Override
	protected Scene onCreateScene() {
		return SceneManager.getInstance().createMainMenuScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is forwarded to the current scene; false is returned for every key, so
		// none is reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}

		return false;
	}

	@Override
	public synchronized void onGameCreated() {
		super.onGameCreated();
		// Assumes SceneManager already holds a current scene; a null scene here would throw.
		SceneManager.getInstance().getCurrentScene().onGameCreated();
	}

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		SceneManager.getInstance().getCurrentScene().onPauseGame();
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		SceneManager.getInstance().getCurrentScene().onResumeGame();
	}
}
