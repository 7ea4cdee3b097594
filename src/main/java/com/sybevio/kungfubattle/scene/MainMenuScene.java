/*
 * Main menu with a staged entrance: createScene loads the saved sound setting into the shared
 * Constant.SOUND_ON flag, adds the background with a sound toggle, then the character, then slides
 * a banner in from x 1600. The play and exit buttons are created only when the banner's move
 * finishes, and they then slide vertically into place. The sound toggle flips the flag, persists
 * it through MData and pauses or starts looping menu music via SoundManager. Play stops the music,
 * disposes the scene and asks SceneManager for the game scene, while the exit button and back key
 * show the exit confirmation. Pause and resume stop or restart the music only while sound is on.
 */
package com.sybevio.kungfubattle.scene;

import com.sybevio.kungfubattle.database.MData;
import com.sybevio.kungfubattle.manager.SceneManager;
import com.sybevio.kungfubattle.manager.SoundManager;
import com.sybevio.kungfubattle.util.Constant;
import com.sybevio.kungfubattle.util.Util;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

import javax.microedition.khronos.opengles.GL11;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {

	// ---------------------------------------------------------------------------------
	// Fields
	// ---------------------------------------------------------------------------------
	private Sprite bgSpr, characterSpr, shootBannerSpr;
	private AnimatedSprite playBtnSpr, exitBtnSpr, soundBtnSpr;

	// =================================================================================
	// Methods
	// =================================================================================

	@Override
	public void createScene() {
		// Must run before addBackground, which picks the toggle's first tile from SOUND_ON.
		Constant.SOUND_ON = MData.getSoundSetting();

		addBackground();
		addCharacter();
		addShootBanner();
		setOnSceneTouchListener(this);
	}

	private void addBackground() {
		// Create background
		bgSpr = new Sprite(0, 0, resourcesManager.mainMenuBgRegion, vbom);
		attachChild(bgSpr);

		soundBtnSpr = new AnimatedSprite(5, 5, resourcesManager.mainMenuSoundBtnRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (Constant.SOUND_ON) {
						// Tile 1 shows sound off and tile 0 sound on, matching the initial choice
						// further down.
						soundBtnSpr.setCurrentTileIndex(1);
						Constant.SOUND_ON = false;
						// The flag is changed before saveSoundSetting, which takes no argument.
						MData.saveSoundSetting();
						// With SOUND_ON now false, playMusic pauses playing music, or stops it,
						// whatever the play argument.
						SoundManager.playMusic(resourcesManager.menuMusic, false, false);
					} else {
						Constant.SOUND_ON = true;
						MData.saveSoundSetting();
						soundBtnSpr.setCurrentTileIndex(0);
						// SOUND_ON has to be true before this call, or playMusic would pause
						// instead of resuming.
						SoundManager.playMusic(resourcesManager.menuMusic, true, true);
					}
				}
				return true;
			}

		};
		if (Constant.SOUND_ON) {
			soundBtnSpr.setCurrentTileIndex(0);
		} else {
			soundBtnSpr.setCurrentTileIndex(1);
		}
		this.attachChild(soundBtnSpr);
		this.registerTouchArea(soundBtnSpr);
	}

	/**
	 * Called only from the banner's modifier-finished listener, so neither button exists or takes
	 * touches until the banner has landed.
	 */
	private void addButtons() {
		// Play Button
		playBtnSpr = new AnimatedSprite(0, 0, resourcesManager.mainMenuPlayBtnRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					SoundManager.playMusic(resourcesManager.menuMusic, false, false);
					// Music is stopped first; disposeScene then queues cleanup and unloads the
					// main menu resources before the game scene is created.
					disposeScene();
					SceneManager.getInstance().createGameScene();
				}
				return true;
			}

		};
		// Starts just above the top edge (y = -height), right-aligned 50 px in; move1 drops it to
		// y 250 over 0.5 s.
		playBtnSpr.setPosition(800 - playBtnSpr.getWidth() - 50, -playBtnSpr.getHeight());
		playBtnSpr.setCurrentTileIndex(0);
		this.attachChild(playBtnSpr);
		this.registerTouchArea(playBtnSpr);

		MoveYModifier move1 = new MoveYModifier(.5f, playBtnSpr.getY(), 250);
		playBtnSpr.registerEntityModifier(move1);
		// Auto-unregistering removes the modifier from the sprite once it finishes, so finished
		// moves do not pile up.
		move1.setAutoUnregisterWhenFinished(true);

		// Exit Button
		exitBtnSpr = new AnimatedSprite(300, 0, resourcesManager.mainMenuPlayBtnRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The exit button reuses the back-key handling, so both show the same
					// confirmation.
					onBackKeyPressed();
				}
				return true;
			}

		};
		// Starts just below the 480 px bottom edge and rises to y 310; it uses the play region's
		// tile 1.
		exitBtnSpr.setPosition(800 - exitBtnSpr.getWidth() - 50, 480 + exitBtnSpr.getHeight());
		exitBtnSpr.setCurrentTileIndex(1);
		this.attachChild(exitBtnSpr);
		this.registerTouchArea(exitBtnSpr);

		MoveYModifier move2 = new MoveYModifier(.5f, exitBtnSpr.getY(), 310);
		exitBtnSpr.registerEntityModifier(move2);
		move2.setAutoUnregisterWhenFinished(true);
	}

	private void addCharacter() {
		// Add character to scene
		characterSpr = new Sprite(0, 0, 350, 350, resourcesManager.mainMenuCharacterRegion, vbom);
		characterSpr.setY(480 - characterSpr.getHeight());
		this.attachChild(characterSpr);
	}

	private void addShootBanner() {
		// Shoot banner
		shootBannerSpr = new Sprite(1600, 0, resourcesManager.mainMenuShootBannerRegion, vbom);
		shootBannerSpr.setY(50);
		this.attachChild(shootBannerSpr);
		shootBannerSpr.setScale(1.2f);
		// Standard alpha blending, so the banner's transparent pixels show the background through
		// them.
		shootBannerSpr.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		MoveXModifier moveXModifier = new MoveXModifier(.5f, shootBannerSpr.getX(), 800 - shootBannerSpr.getWidth() - 100,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
						// Creating the buttons here chains the entrance: they appear only after
						// the banner has arrived.
						addButtons();
					}

				});
		shootBannerSpr.registerEntityModifier(moveXModifier);
		moveXModifier.setAutoUnregisterWhenFinished(true);
	}

	@Override
	public void onBackKeyPressed() {
		// Ask the player to confirm exiting
		showDialog("Confirm exit game", "Do you really want to exit?", true);
	}

	@Override
	public void onPauseGame() {
		// When sound is off the toggle has already paused the music, so nothing more is needed.
		if (Constant.SOUND_ON) {
			SoundManager.playMusic(resourcesManager.menuMusic, false, false);
		}
	}

	@Override
	public void onReloadResources() {

	}

	@Override
	public void onResumeGame() {
		if (Constant.SOUND_ON) {
			SoundManager.playMusic(resourcesManager.menuMusic, true, true);
		}
	}

	@Override
	public void onGameCreated() {
		showLog("1 onGameCreated");
	}

	@Override
	public void onWindowFocusChanged() {

	}

	@Override
	public void onDestroyGame() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// The detach is queued for the update thread, but the resource unload below runs right
		// away on the calling thread, before the queued work executes.
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < MainMenuScene.this.getChildCount(); i++) {
					IEntity entity = MainMenuScene.this.getChildByIndex(i);
					if (entity != null) {
						Util.cleanEntity(entity);
					}
				}

				MainMenuScene.this.detachChildren();
				MainMenuScene.this.clearTouchAreas();
				MainMenuScene.this.clearEntityModifiers();
				MainMenuScene.this.clearUpdateHandlers();
				System.gc();
			}
		});
		resourcesManager.unloadMainMenuResource();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {

		}
		// Returning false leaves scene touches unhandled by this listener; the action-down branch
		// does nothing.
		return false;
	}
}
