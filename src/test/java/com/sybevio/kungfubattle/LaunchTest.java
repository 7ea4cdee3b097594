/*
 * Checks start-up: the splash screen hands over to GameActivity, and GameActivity opens on the
 * main menu with its render view and banner.
 */
package com.sybevio.kungfubattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.sybevio.kungfubattle.scene.MainMenuScene;

import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends GameTestBase {

	@Test
	public void splashStartsGameOnceTheAdHasPausedIt() {
		ActivityController<SPlashActivity> splash = Robolectric.buildActivity(SPlashActivity.class).setup();
		// Right after setup the splash starts nothing and stays open; only after an activity pause
		// and resume does it start GameActivity and finish.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		assertFalse(splash.get().isFinishing());

		splash.pause().resume();
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());
	}

	@Test
	public void gameStartsOnTheMainMenuWithTheBanner() {
		launch();
		// The render view sits at index 0 of the frame and the banner ad view at index 1.
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		AdView banner = (AdView) frame.getChildAt(1);
		assertEquals("ca-app-pub-0000000000000000/0000000000", banner.getAdUnitId());
		// The engine's scene and SceneManager's current scene are both the menu from launch
		// onward.
		assertTrue(activity.getEngine().getScene() instanceof MainMenuScene);
		assertTrue(scene() instanceof MainMenuScene);
	}
}
