/*
 * Builds the game-over screen entirely on the scene's HUD: a background, a scaled character and a
 * column of five buttons that share one tiled region, each showing a different tile. A touch-down
 * on a button replays, opens rating, market or sharing through Util, or shows the exit
 * confirmation from BaseScene. Replay disposes this scene, unloads the game-over resources and
 * asks SceneManager for a new game scene. disposeScene only queues its cleanup on the engine's
 * update thread, so the detaching happens after the replay handler has already requested the next
 * scene.
 */
package com.sybevio.kungfubattle.scene;

import com.sybevio.kungfubattle.manager.SceneManager;
import com.sybevio.kungfubattle.util.Util;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class GameOverScene extends BaseScene {

	// ---------------------------------------------------------------------------------
	// Fields
	// ---------------------------------------------------------------------------------
	private AnimatedSprite menuReplaySpr, menuRateSpr, menuMoreSpr, menuShareSpr, menuExitSpr;

	// =================================================================================
	// Methods
	// =================================================================================

	@Override
	public void createScene() {
		// Attaching the HUD to the camera draws its children at fixed screen positions above the
		// scene, which is where every sprite below is placed.
		camera.setHUD(gameHUD);

		Sprite bgSpr = new Sprite(0, 0, resourcesManager.gameOverBgRegion, vbom);
		gameHUD.attachChild(bgSpr);
		bgSpr.setZIndex(0);

		Sprite manSpr = new Sprite(35, 0, resourcesManager.mainMenuCharacterRegion, vbom);
		// Uses the unscaled height, so a 300 px tall region gives y = 480 - 300 - 35 = 145 before
		// the 1.25 scale is applied.
		manSpr.setY(480 - manSpr.getHeight() - 35);
		manSpr.setScale(1.25f);
		gameHUD.attachChild(manSpr);
		manSpr.setZIndex(1);

		menuReplaySpr = new AnimatedSprite(0, 0, resourcesManager.gameOverMenuRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acting only on action-down and returning true consumes the whole gesture, so one
				// tap triggers one replay.
				if (pSceneTouchEvent.isActionDown()) {
					// Cleanup is queued first, the game-over resources are unloaded and only then
					// is the game scene created.
					disposeScene();
					resourcesManager.unloadGameOverResources();
					SceneManager.getInstance().createGameScene();
				}
				return true;
			}

		};
		menuReplaySpr.setCurrentTileIndex(0);
		// Right-aligned 50 px in from the 800 px wide screen at y 150; each following button sits
		// 5 px below the previous one, e.g. 60 px tall tiles give y 150, 215, 280, 345, 410.
		menuReplaySpr.setPosition(800 - menuReplaySpr.getWidth() - 50, 150);
		gameHUD.attachChild(menuReplaySpr);
		// Registering the touch area on the HUD is what routes touches to onAreaTouched; attaching
		// alone only draws the sprite.
		gameHUD.registerTouchArea(menuReplaySpr);

		menuRateSpr = new AnimatedSprite(0, 0, resourcesManager.gameOverMenuRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					Util.rate(activity);
				}
				return true;
			}

		};
		menuRateSpr.setCurrentTileIndex(1);
		menuRateSpr.setPosition(menuReplaySpr.getX(), menuReplaySpr.getY() + menuReplaySpr.getHeight() + 5);
		gameHUD.attachChild(menuRateSpr);
		gameHUD.registerTouchArea(menuRateSpr);

		menuMoreSpr = new AnimatedSprite(0, 0, resourcesManager.gameOverMenuRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					Util.gotoMarket(activity);
				}
				return true;
			}

		};
		menuMoreSpr.setCurrentTileIndex(2);
		menuMoreSpr.setPosition(menuReplaySpr.getX(), menuRateSpr.getY() + menuRateSpr.getHeight() + 5);
		gameHUD.attachChild(menuMoreSpr);
		gameHUD.registerTouchArea(menuMoreSpr);

		menuShareSpr = new AnimatedSprite(0, 0, resourcesManager.gameOverMenuRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					Util.fbShare(activity);
				}
				return true;
			}

		};
		menuShareSpr.setCurrentTileIndex(3);
		menuShareSpr.setPosition(menuReplaySpr.getX(), menuMoreSpr.getY() + menuMoreSpr.getHeight() + 5);
		gameHUD.attachChild(menuShareSpr);
		gameHUD.registerTouchArea(menuShareSpr);

		menuExitSpr = new AnimatedSprite(0, 0, resourcesManager.gameOverMenuRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// isExit true makes BaseScene show Yes and No, with Yes ending the process.
					showDialog("Confirm exit game", "Do you really want exit game?", true);
				}
				return true;
			}

		};
		menuExitSpr.setCurrentTileIndex(4);
		menuExitSpr.setPosition(menuReplaySpr.getX(), menuShareSpr.getY() + menuShareSpr.getHeight() + 5);
		gameHUD.attachChild(menuExitSpr);
		gameHUD.registerTouchArea(menuExitSpr);

		sortChildren();

	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public void onPauseGame() {

	}

	@Override
	public void onReloadResources() {

	}

	@Override
	public void onResumeGame() {

	}

	@Override
	public void onWindowFocusChanged() {

	}

	@Override
	public void onDestroyGame() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		// Detaching is posted to the update thread so entities are not removed while the engine is
		// iterating them to update or draw.
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// Each non-null child of the scene itself goes through Util.cleanEntity before
				// everything is detached below.
				for (int i = 0; i < GameOverScene.this.getChildCount(); i++) {
					IEntity entity = GameOverScene.this.getChildByIndex(i);
					if (entity != null) {
						Util.cleanEntity(entity);
					}
				}
				// The menu is on the HUD, so the HUD's children and touch areas go too.
				gameHUD.detachChildren();
				gameHUD.clearTouchAreas();
				GameOverScene.this.detachChildren();
				GameOverScene.this.clearTouchAreas();
				GameOverScene.this.clearEntityModifiers();
				GameOverScene.this.clearUpdateHandlers();
				System.gc();
			}
		});
	}

	@Override
	public void onGameCreated() {
		// Logs under BaseScene's "SVMC" debug tag.
		showLog("3 onGameCreated");

	}
}
