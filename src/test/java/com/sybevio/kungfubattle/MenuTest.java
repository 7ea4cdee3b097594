/*
 * Exercises the main menu: the Play button, the sound toggle and its saved setting, and the exit
 * confirmation reached from the Exit button and the back key. Taps use the 800×480 camera
 * coordinates that GameTestBase scales to the view.
 */
package com.sybevio.kungfubattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.sybevio.kungfubattle.manager.ResourceManager;
import com.sybevio.kungfubattle.scene.GameScene;
import com.sybevio.kungfubattle.scene.MainMenuScene;
import com.sybevio.kungfubattle.util.Constant;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends GameTestBase {

	@Test
	public void playSlidesInAndOpensTheFight() {
		launch();
		Music menuMusic = ResourceManager.getInstance().menuMusic;
		assertTrue(menuMusic.isPlaying());
		// Tapping Play before the buttons finish sliding in does nothing; after 1.2 s the same tap
		// stops the menu music and makes the fight current in both SceneManager and the engine.
		tap(590, 277);
		assertTrue(scene() instanceof MainMenuScene);

		idle(1.2);
		tap(590, 277);
		assertFalse(menuMusic.isPlaying());
		assertTrue(scene() instanceof GameScene);
		assertSame(scene(), activity.getEngine().getScene());
	}

	@Test
	public void soundButtonFlipsTheSettingAndTheNextLaunchKeepsIt() {
		launch();
		// (40, 30) is the sound button: tile 1 shows sound off and tile 0 shows it on, and each
		// press writes the choice to the preferences file under SOUND_ON.
		tap(40, 30);
		assertEquals(1, ((AnimatedSprite) get(scene(), "soundBtnSpr")).getCurrentTileIndex());
		assertFalse(Constant.SOUND_ON);
		assertFalse(activity.getSharedPreferences("KRIS_KUNGFU", 0).getBoolean("SOUND_ON", true));
		assertFalse(ResourceManager.getInstance().menuMusic.isPlaying());

		// Destroying and relaunching the activity shows the off setting is read back: the button
		// keeps tile 1 and the menu music stays silent.
		controller.pause().stop().destroy();
		launch();
		assertEquals(1, ((AnimatedSprite) get(scene(), "soundBtnSpr")).getCurrentTileIndex());
		assertFalse(ResourceManager.getInstance().menuMusic.isPlaying());

		tap(40, 30);
		assertEquals(0, ((AnimatedSprite) get(scene(), "soundBtnSpr")).getCurrentTileIndex());
		assertTrue(Constant.SOUND_ON);
		assertTrue(ResourceManager.getInstance().menuMusic.isPlaying());
	}

	@Test
	public void exitAndBackAskToConfirm() {
		launch();
		idle(1.2);
		// (590, 337) is Exit; it opens a confirm dialog, and choosing No closes it without
		// leaving.
		tap(590, 337);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Confirm exit game", shadowOf(dialog).getTitle().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0.1);
		assertFalse(dialog.isShowing());

		// The back key on the menu opens a new confirm dialog of its own rather than reusing the
		// first one.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog back = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(back != dialog && back.isShowing());
		assertEquals("No", back.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
	}
}
