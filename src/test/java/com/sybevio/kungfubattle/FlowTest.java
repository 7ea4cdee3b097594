/*
 * Checks the flow around a fight: pause and continue, restart, level-up, death and game over, and
 * the pause menu's rate, more-games and share buttons. Pause-menu buttons share one column at
 * MENU_X, with their rows in the constants. Results are read from Constant, the saved preferences,
 * the current scene and the intents Robolectric records as started.
 */
package com.sybevio.kungfubattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.sybevio.kungfubattle.entities.Enemy;
import com.sybevio.kungfubattle.entities.Player;
import com.sybevio.kungfubattle.manager.ResourceManager;
import com.sybevio.kungfubattle.scene.BaseScene;
import com.sybevio.kungfubattle.scene.GameOverScene;
import com.sybevio.kungfubattle.scene.GameScene;
import com.sybevio.kungfubattle.util.Constant;

import java.io.File;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class FlowTest extends GameTestBase {

	/**
	 * Camera coordinates of the pause-menu buttons: one column at x 400, rows 49 px apart from 122
	 * to 318.
	 */
	static final float MENU_X = 400, CONTINUE = 122, RESTART = 171, RATE = 220, MORE = 269, SHARE = 318;

	Intent started() {
		// Takes the next recorded intent off Robolectric's queue, so each call matches the tap
		// that fired it.
		return shadowOf(activity).getNextStartedActivity();
	}

	void back() {
		// Sends only the key-down event, which is what onKeyDown receives.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	BaseScene dieAndGameOver() {
		// Polls in 0.1 s steps for up to 60 s of game time; the returned scene may still be a
		// GameScene if the player never died.
		for (int i = 0; i < 600 && !(scene() instanceof GameOverScene); i++) {
			idle(0.1);
		}
		return scene();
	}

	@Test
	public void pauseFreezesTheFightUntilContinueAndRestartStartsAnew() {
		play();
		idle(2.1);
		Enemy enemy = Constant.enemyList.get(0);
		// (756, 80) is the pause button; pausing also stops the background music.
		tap(756, 80);
		assertEquals(Constant.GAME_STATE.GAME_PAUSE, Constant.gSTATE);
		assertFalse(ResourceManager.getInstance().bgMusic.isPlaying());
		float x = enemy.getX();
		// A tap on the left arrow while paused is ignored: enemies stay put and the player still
		// faces right.
		tap(LEFT, ARROWS_Y);
		idle(1);
		assertEquals(x, enemy.getX(), 0);
		assertTrue(player().isRight);

		// An activity pause and resume leaves the game paused rather than resuming it.
		controller.pause().resume();
		idle(1);
		assertEquals(Constant.GAME_STATE.GAME_PAUSE, Constant.gSTATE);
		tap(MENU_X, CONTINUE);
		assertEquals(Constant.GAME_STATE.GAME_RUN, Constant.gSTATE);
		assertTrue(ResourceManager.getInstance().bgMusic.isPlaying());
		idle(0.5);
		assertTrue(enemy.getX() != x);

		back();
		assertEquals(Constant.GAME_STATE.GAME_PAUSE, Constant.gSTATE);
		tap(MENU_X, CONTINUE);
		// Pausing the activity during a running fight switches the game state to pause as well.
		controller.pause();
		assertEquals(Constant.GAME_STATE.GAME_PAUSE, Constant.gSTATE);
		controller.resume();
		BaseScene fight = scene();
		// Restart builds a new GameScene in the running state with an empty enemy list.
		tap(MENU_X, RESTART);
		idle(0.1);
		assertTrue(scene() instanceof GameScene);
		assertNotSame(fight, scene());
		assertEquals(Constant.GAME_STATE.GAME_RUN, Constant.gSTATE);
		assertEquals(0, Constant.enemyList.size());
	}

	@Test
	public void reachingTheTargetSavesTheNextLevelAndStartsIt() {
		play();
		// Setting kills to one short of the target makes the next punch pass the level.
		Constant.TOTAL_KILL = Constant.SCORE_PASS_LEVEL - 1;
		punchOneDown();
		// Level 2 is saved as soon as the target is reached, and the game pauses behind a level-up
		// panel.
		assertEquals(2, activity.getSharedPreferences("KRIS_KUNGFU", 0).getInt("LEVEL", 1));
		assertEquals(Constant.GAME_STATE.GAME_PAUSE, Constant.gSTATE);
		Text number = findLevelUpNumber();
		assertEquals("2", number.getText().toString());

		BaseScene fight = scene();
		// (400, 310) is the level-up panel's next button; it builds a new GameScene at level 2.
		tap(400, 310);
		idle(0.1);
		assertNotSame(fight, scene());
		assertEquals(2, Constant.LEVEL_GAME);
		assertEquals(60, Constant.SCORE_PASS_LEVEL);
		assertEquals("2", text("levelText"));
	}

	Text findLevelUpNumber() {
		// The level number is the first child of the first child of the HUD's child scene, so any
		// change to how that panel is built breaks this lookup.
		return (Text) ResourceManager.getInstance().camera.getHUD().getChildScene().getChildByIndex(0).getChildByIndex(0);
	}

	@Test
	public void deathSavesAHigherScoreAndReplayStartsANewFight() {
		play();
		Player player = player();
		punchOneDown();
		assertTrue(dieAndGameOver() instanceof GameOverScene);
		assertTrue(Math.abs(player.getRotation()) >= 90);
		// The dead player is rotated at least 90 degrees, and the score of 1 kill is saved.
		assertEquals(1, activity.getSharedPreferences("KRIS_KUNGFU", 0).getInt("SCORE", 0));
		assertTrue(activity.getEngine().getScene() instanceof GameOverScene);

		HUD menu = ResourceManager.getInstance().camera.getHUD();
		// (590, 174) is the game-over replay button; it empties the HUD of the game-over menu.
		tap(590, 174);
		idle(0.1);
		assertTrue(scene() instanceof GameScene);
		assertEquals(0, menu.getChildCount());
		assertEquals(Constant.GAME_STATE.GAME_RUN, Constant.gSTATE);
		dieAndGameOver();
		// A second death with no kills leaves the saved score at 1, since only a higher score is
		// stored.
		assertEquals(1, activity.getSharedPreferences("KRIS_KUNGFU", 0).getInt("SCORE", 0));
	}

	@Test
	public void rateMoreAndShareOpenTheirIntents() {
		play();
		tap(756, 80);
		tap(MENU_X, RATE);
		// Rate and more-games each start a market view intent; share starts a chooser that wraps a
		// PNG send intent.
		assertEquals(Uri.parse("market://details?id=com.sybevio.kungfubattle"), started().getData());
		tap(MENU_X, MORE);
		assertEquals("pub:Example Games", started().getData().getQueryParameter("q"));
		tap(MENU_X, SHARE);
		Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("image/png", share.getType());
		// The share carries a content URI for screenshot.png rather than a file path, and it
		// grants the receiver read access.
		assertEquals(Uri.parse("content://com.sybevio.kungfubattle.fileprovider/screenshots/screenshot.png"),
				share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
		assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		assertTrue(new File(activity.getExternalFilesDir(null), "screenshot.png").length() > 0);

		tap(MENU_X, CONTINUE);
		dieAndGameOver();
		// (590, 333) on the game-over scene shares the store link as plain text instead of a
		// screenshot.
		tap(590, 333);
		share = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.sybevio.kungfubattle"));
	}
}
