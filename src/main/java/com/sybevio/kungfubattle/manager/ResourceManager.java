/*
 * Holds, in one shared instance, the engine, camera, activity and vertex buffer manager handed
 * over at startup, plus the texture regions, sounds and music tracks the scenes use.
 * prepareManager must run before any load method, because every load reads activity for textures
 * and engine for audio. Resources are grouped by screen: the game scene, the game-over screen and
 * the main menu. Each group has a load method that gives each image its own BitmapTextureAtlas,
 * cuts a plain or tiled region from an asset and uploads it. Its matching unload method unloads
 * each atlas, stops and releases audio, and nulls those fields.
 */
package com.sybevio.kungfubattle.manager;

import com.sybevio.kungfubattle.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {

	/**
	 * Created eagerly when the class is initialised, so getInstance never returns null, but the
	 * context fields below stay null until prepareManager runs.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	/**
	 * These four are set only by prepareManager; the activity supplies the texture manager and
	 * asset access for every atlas, and the engine supplies the sound and music managers.
	 */
	public Engine engine;
	public BoundCamera camera;
	public GameActivity activity;
	public VertexBufferObjectManager vbom;

	/**
	 * Regions are public so scenes can build sprites from them; each load method assigns new
	 * region objects, and unload methods null only the atlases, leaving the regions assigned.
	 */
	public TextureRegion gameSceneBgRegion;
	public TiledTextureRegion gameSceneEnemy1Region;
	public TiledTextureRegion gameSceneEnemy2Region;
	public TiledTextureRegion gameSceneEnemy3Region;
	public TiledTextureRegion gameSceneEnemy4Region;
	public TiledTextureRegion gameSceneEnemy5Region;

	public TextureRegion gameSceneLevelBarFillerRegion;
	private BitmapTextureAtlas gameSceneLevelBarFillerTexture;
	
	public TextureRegion gameScenePauseBgRegion;
	private BitmapTextureAtlas gameScenePauseBgTexture;
	
	/**
	 * A tiled region divides one image into a grid of equal frames, numbered from zero across each
	 * row and then down to the next.
	 */
	public TiledTextureRegion gameScenePauseMenusRegion;
	private BitmapTextureAtlas gameScenePauseMenusTexture;

	public TextureRegion gameSceneLevelBarRegion;
	private BitmapTextureAtlas gameSceneLevelBarTexture;

	public TiledTextureRegion gameSceneSplashGroundRegion;
	private BitmapTextureAtlas gameSceneSplashGroundTexture;

	public TextureRegion gameSceneHealthBarFillerRegion;
	private BitmapTextureAtlas gameSceneHealthBarFillerTexture;

	public TextureRegion gameSceneHealthBarRegion;
	private BitmapTextureAtlas gameSceneHealthBarTexture;

	private BitmapTextureAtlas gameSceneBgTexture;
	private BitmapTextureAtlas gameSceneEnemy1Texture;
	private BitmapTextureAtlas gameSceneEnemy2Texture;
	private BitmapTextureAtlas gameSceneEnemy3Texture;
	private BitmapTextureAtlas gameSceneEnemy4Texture;
	private BitmapTextureAtlas gameSceneEnemy5Texture;

	public TextureRegion gameSceneGetToolBtnRegion;
	private BitmapTextureAtlas gameSceneGetToolBtnTexture;
	
	public TextureRegion gameSceneFireBtnRegion;
	private BitmapTextureAtlas gameSceneFireBtnTexture;

	public TiledTextureRegion gameScenePlayerRegion;
	private BitmapTextureAtlas gameScenePlayerTexture;

	public TiledTextureRegion playerPunchHitRegion;
	private BitmapTextureAtlas playerPunchHitTexture;

	public TextureRegion gameScenePauseBtnRegion;
	private BitmapTextureAtlas gameScenePauseBtnTexture;

	public TextureRegion gameSceneCirclePressedBtnRegion;
	private BitmapTextureAtlas gameSceneCirclePressedBtnTexture;

	public TextureRegion gameSceneMoveButtonBgRegion;
	private BitmapTextureAtlas gameSceneMoveButtonBgTexture;

	public TextureRegion gameSceneMoveLeftBtnRegion;
	private BitmapTextureAtlas gameSceneMoveLeftBtnTexture;

	public TextureRegion gameSceneMoveRightBtnRegion;
	private BitmapTextureAtlas gameSceneMoveRightBtnTexture;

	public TextureRegion gameSceneBulletRegion;
	private BitmapTextureAtlas gameSceneBulletTexture;

	public TextureRegion gameSceneIconBulletRegion;
	private BitmapTextureAtlas gameSceneIconBulletTexture;
	
	public TiledTextureRegion gameSceneToolRegion;
	private BitmapTextureAtlas gameSceneToolTexture;

	public TextureRegion gameSceneTotalKillRegion;
	private BitmapTextureAtlas gameSceneTotalKillTexture;
	
	public TiledTextureRegion gameSceneEnemyBloodRegion;
	private BitmapTextureAtlas gameSceneEnemyBloodTexture;
	
	public TextureRegion gameSceneTextLevelRegion;
	private BitmapTextureAtlas gameSceneTextLevelTexture;
	
	public TextureRegion gameSceneUpLevelRegion;
	private BitmapTextureAtlas gameSceneUpLevelTexture;

	/**
	 * Music tracks are stopped and then released on unload, while the Sound clips below are only
	 * released.
	 */
	public Music bgMusic;
	public Music menuMusic;
	public Music gameWin;

	public Sound gun1;
	public Sound gun2;
	public Sound gun3;
	public Sound gun4;
	public Sound getGun;
	public Sound makeHit;
	public Sound enemyDie;
	public Sound getBlood;

	/**
	 * The game-over loader fills these two pairs and also the main menu character pair, which
	 * loadMainMenuResource fills as well.
	 */
	public TiledTextureRegion gameOverMenuRegion;
	private BitmapTextureAtlas gameOverMenuTexture;

	public TextureRegion gameOverBgRegion;
	private BitmapTextureAtlas gameOverBgTexture;

	public TextureRegion mainMenuCharacterRegion;
	private BitmapTextureAtlas mainMenuCharacterTexture;

	public TextureRegion mainMenuShootBannerRegion;
	private BitmapTextureAtlas mainMenuShootBannerTexture;
	
	public TiledTextureRegion mainMenuSoundBtnRegion;
	private BitmapTextureAtlas mainMenuSoundBtnTexture;

	public TiledTextureRegion mainMenuPlayBtnRegion;
	private BitmapTextureAtlas mainMenuPlayBtnTexture;

	public TextureRegion mainMenuBgRegion;
	private BitmapTextureAtlas mainMenuBgTexture;

	/**
	 * Stores the shared context on the singleton; a second call replaces all four values, and
	 * resources already loaded keep whatever atlases and audio they were created with.
	 */
	public static void prepareManager(Engine pEngine, GameActivity pActivity,
			BoundCamera pCamera, VertexBufferObjectManager pVertexBufferObjectManager) {
		getInstance().engine = pEngine;
		getInstance().activity = pActivity;
		getInstance().camera = pCamera;
		getInstance().vbom = pVertexBufferObjectManager;
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	// // ///////////////////////////////////////// Level Scene////////////////////

	public void loadGameSceneResource() {

		// Every resource follows the same three steps: an atlas big enough for the image, a region
		// cut from the asset placed at the atlas origin 0,0, then load() to hand the atlas to the
		// texture manager for upload. The atlas must be at least as large as the image, here 500
		// by 264 for the level-up picture.
		gameSceneUpLevelTexture = new BitmapTextureAtlas(activity.getTextureManager(), 500, 264,
				TextureOptions.BILINEAR);
		gameSceneUpLevelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneUpLevelTexture, activity, "gfx/Menu/LevelComplete/levelup.png", 0, 0);
		gameSceneUpLevelTexture.load();
		
		gameSceneTextLevelTexture = new BitmapTextureAtlas(activity.getTextureManager(), 107, 29,
				TextureOptions.BILINEAR);
		gameSceneTextLevelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneTextLevelTexture, activity, "gfx/UI/levelText.png", 0, 0);
		gameSceneTextLevelTexture.load();
		
		// One column and six rows: if the image fills the 320 by 264 atlas, each pause menu frame
		// is 320 by 264 / 6 = 44 pixels.
		gameScenePauseMenusTexture = new BitmapTextureAtlas(activity.getTextureManager(), 320, 264,
				TextureOptions.BILINEAR);
		gameScenePauseMenusRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameScenePauseMenusTexture, activity, "gfx/Menu/PauseScene/menu.png", 0, 0, 1, 6);
		gameScenePauseMenusTexture.load();
		
		gameScenePauseBgTexture = new BitmapTextureAtlas(activity.getTextureManager(), 455, 243,
				TextureOptions.BILINEAR);
		gameScenePauseBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameScenePauseBgTexture, activity, "gfx/Menu/PauseScene/PMenuback.png", 0, 0);
		gameScenePauseBgTexture.load();
		
		// Five columns by one row, so a 900 by 157 image gives five frames of 180 by 157.
		gameSceneToolTexture = new BitmapTextureAtlas(activity.getTextureManager(), 900, 157,
				TextureOptions.BILINEAR);
		gameSceneToolRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameSceneToolTexture, activity, "gfx/Weapons/weapon.png", 0, 0, 5, 1);
		gameSceneToolTexture.load();
		
		gameSceneTotalKillTexture = new BitmapTextureAtlas(activity.getTextureManager(), 150, 30,
				TextureOptions.BILINEAR);
		gameSceneTotalKillRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneTotalKillTexture, activity, "gfx/UI/TotalKills.png", 0, 0);
		gameSceneTotalKillTexture.load();
		
		gameSceneHealthBarFillerTexture = new BitmapTextureAtlas(activity.getTextureManager(), 200,
				48, TextureOptions.BILINEAR);
		gameSceneHealthBarFillerRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameSceneHealthBarFillerTexture, activity,
						"gfx/UI/PlayerHealthFiller.png", 0, 0);
		gameSceneHealthBarFillerTexture.load();

		gameSceneLevelBarFillerTexture = new BitmapTextureAtlas(activity.getTextureManager(), 200,
				48, TextureOptions.BILINEAR);
		gameSceneLevelBarFillerRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameSceneLevelBarFillerTexture, activity,
						"gfx/UI/LevelBarFiller.png", 0, 0);
		gameSceneLevelBarFillerTexture.load();

		// Three frames stacked vertically; an 800 by 1440 image gives frames of 800 by 480, the
		// same size as the sky background atlas.
		gameSceneSplashGroundTexture = new BitmapTextureAtlas(activity.getTextureManager(), 800,
				1440, TextureOptions.BILINEAR);
		gameSceneSplashGroundRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameSceneSplashGroundTexture, activity, "gfx/UI/splashGround.png", 0, 0, 1, 3);
		gameSceneSplashGroundTexture.load();
		
		// One column of three frames, so a 60 by 150 image gives frames of 60 by 50.
		gameSceneEnemyBloodTexture = new BitmapTextureAtlas(activity.getTextureManager(), 60,
				150, TextureOptions.BILINEAR);
		gameSceneEnemyBloodRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameSceneEnemyBloodTexture, activity, "gfx/Enemy/BloodyCut.png", 0, 0, 1,
				3);
		gameSceneEnemyBloodTexture.load();
		
		// Enemies 1 to 3 use a 7 by 6 grid in 1715 by 1800 atlases, giving 42 frames of 245 by 300
		// each. Enemies 4 and 5 use a 7 by 7 grid in 1596 by 1540 atlases, giving 49 frames of 228
		// by 220, so frame indices valid for one group may not exist in the other.
		gameSceneEnemy1Texture = new BitmapTextureAtlas(activity.getTextureManager(), 1715, 1800,
				TextureOptions.BILINEAR);
		gameSceneEnemy1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameSceneEnemy1Texture, activity, "gfx/Enemy/e1.png", 0, 0, 7, 6);
		gameSceneEnemy1Texture.load();

		gameSceneEnemy2Texture = new BitmapTextureAtlas(activity.getTextureManager(), 1715, 1800,
				TextureOptions.BILINEAR);
		gameSceneEnemy2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameSceneEnemy2Texture, activity, "gfx/Enemy/e2.png", 0, 0, 7, 6);
		gameSceneEnemy2Texture.load();

		gameSceneEnemy3Texture = new BitmapTextureAtlas(activity.getTextureManager(), 1715, 1800,
				TextureOptions.BILINEAR);
		gameSceneEnemy3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameSceneEnemy3Texture, activity, "gfx/Enemy/e3.png", 0, 0, 7, 6);
		gameSceneEnemy3Texture.load();

		gameSceneEnemy4Texture = new BitmapTextureAtlas(activity.getTextureManager(), 1596, 1540,
				TextureOptions.BILINEAR);
		gameSceneEnemy4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameSceneEnemy4Texture, activity, "gfx/Enemy/e4.png", 0, 0, 7, 7);
		gameSceneEnemy4Texture.load();

		gameSceneEnemy5Texture = new BitmapTextureAtlas(activity.getTextureManager(), 1596, 1540,
				TextureOptions.BILINEAR);
		gameSceneEnemy5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameSceneEnemy5Texture, activity, "gfx/Enemy/e5.png", 0, 0, 7, 7);
		gameSceneEnemy5Texture.load();

		gameSceneBulletTexture = new BitmapTextureAtlas(activity.getTextureManager(), 10, 3,
				TextureOptions.BILINEAR);
		gameSceneBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneBulletTexture, activity, "gfx/Player/bullet.png", 0, 0);
		gameSceneBulletTexture.load();

		gameSceneIconBulletTexture = new BitmapTextureAtlas(activity.getTextureManager(), 40, 55,
				TextureOptions.BILINEAR);
		gameSceneIconBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneIconBulletTexture, activity, "gfx/UI/bulletIcon.png", 0, 0);
		gameSceneIconBulletTexture.load();

		// Thirteen by thirteen frames, 169 in all; at 1794 pixels a side each frame is 1794 / 13 =
		// 138 pixels square, making this the largest atlas the class creates.
		gameScenePlayerTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1794, 1794,
				TextureOptions.BILINEAR);
		gameScenePlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameScenePlayerTexture, activity, "gfx/Player/player.png", 0, 0, 13, 13);
		gameScenePlayerTexture.load();

		gameSceneCirclePressedBtnTexture = new BitmapTextureAtlas(activity.getTextureManager(), 98,
				98, TextureOptions.BILINEAR);
		gameSceneCirclePressedBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneCirclePressedBtnTexture, activity, "gfx/UI/circlePressedBtn.png", 0, 0);
		gameSceneCirclePressedBtnTexture.load();

		gameSceneGetToolBtnTexture = new BitmapTextureAtlas(activity.getTextureManager(), 122,
				122, TextureOptions.BILINEAR);
		gameSceneGetToolBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneGetToolBtnTexture, activity, "gfx/UI/optionBtn.png", 0, 0);
		gameSceneGetToolBtnTexture.load();

		
		gameScenePauseBtnTexture = new BitmapTextureAtlas(activity.getTextureManager(), 58,
				51, TextureOptions.BILINEAR);
		gameScenePauseBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameScenePauseBtnTexture, activity, "gfx/UI/pauseBtn.png", 0, 0);
		gameScenePauseBtnTexture.load();
		
		gameSceneLevelBarTexture = new BitmapTextureAtlas(activity.getTextureManager(), 200, 40,
				TextureOptions.BILINEAR);
		gameSceneLevelBarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneLevelBarTexture, activity, "gfx/UI/level_bar.png", 0, 0);
		gameSceneLevelBarTexture.load();

		gameSceneHealthBarTexture = new BitmapTextureAtlas(activity.getTextureManager(), 200, 40,
				TextureOptions.BILINEAR);
		gameSceneHealthBarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneHealthBarTexture, activity, "gfx/UI/health_bar.png", 0, 0);
		gameSceneHealthBarTexture.load();

		// The background is a JPEG asset; the factory decodes it like the PNGs, into an atlas
		// sized for an 800 by 480 image.
		gameSceneBgTexture = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		gameSceneBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneBgTexture, activity, "gfx/World/sky.jpg", 0, 0);
		gameSceneBgTexture.load();

		gameSceneMoveButtonBgTexture = new BitmapTextureAtlas(activity.getTextureManager(), 217, 80,
				TextureOptions.BILINEAR);
		gameSceneMoveButtonBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneMoveButtonBgTexture, activity, "gfx/UI/moveBtnBg.png", 0, 0);
		gameSceneMoveButtonBgTexture.load();

		gameSceneMoveLeftBtnTexture = new BitmapTextureAtlas(activity.getTextureManager(), 90, 44,
				TextureOptions.BILINEAR);
		gameSceneMoveLeftBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneMoveLeftBtnTexture, activity, "gfx/UI/moveLeft.png", 0, 0);
		gameSceneMoveLeftBtnTexture.load();

		gameSceneMoveRightBtnTexture = new BitmapTextureAtlas(activity.getTextureManager(), 90, 44,
				TextureOptions.BILINEAR);
		gameSceneMoveRightBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneMoveRightBtnTexture, activity, "gfx/UI/moveRight.png", 0, 0);
		gameSceneMoveRightBtnTexture.load();

		gameSceneFireBtnTexture = new BitmapTextureAtlas(activity.getTextureManager(), 122,
				122, TextureOptions.BILINEAR);
		gameSceneFireBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameSceneFireBtnTexture, activity, "gfx/UI/shootBtn.png", 0, 0);
		gameSceneFireBtnTexture.load();

		// Two by two frames, so a 96 by 84 image gives four frames of 48 by 42.
		playerPunchHitTexture = new BitmapTextureAtlas(activity.getTextureManager(), 96, 84,
				TextureOptions.BILINEAR);
		playerPunchHitRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				playerPunchHitTexture, activity, "gfx/Player/PunchHit.png", 0, 0, 2, 2);
		playerPunchHitTexture.load();

		
		// Audio loads last, after every atlas, and needs engine from prepareManager; a failure
		// there does not undo the textures already loaded above.
		loadAudio();
	}

	/**
	 * Precondition: loadGameSceneResource has run and this method has not run since, because every
	 * atlas and audio field is dereferenced without a null check. Any field left null, such as a
	 * sound that failed in loadAudio, makes this throw NullPointerException and skips the steps
	 * after it.
	 */
	public void unloadGameSceneResource() {
		// unload() asks the texture manager to drop the atlas, and nulling the field lets the next
		// load build a fresh one.
		gameSceneUpLevelTexture.unload();
		gameSceneUpLevelTexture = null;
		
		gameSceneTextLevelTexture.unload();
		gameSceneTextLevelTexture = null;
		
		gameScenePauseMenusTexture.unload();
		gameScenePauseMenusTexture = null;
		
		gameScenePauseBgTexture.unload();
		gameScenePauseBgTexture = null;
		
		gameSceneToolTexture.unload();
		gameSceneToolTexture = null;
		
		gameSceneTotalKillTexture.unload();
		gameSceneTotalKillTexture = null;
		
		gameSceneHealthBarFillerTexture.unload();
		gameSceneHealthBarFillerTexture = null;

		gameSceneLevelBarFillerTexture.unload();
		gameSceneLevelBarFillerTexture = null;
		
		
		gameSceneSplashGroundTexture.unload();
		gameSceneSplashGroundTexture = null;
		
		gameSceneEnemyBloodTexture.unload();
		gameSceneEnemyBloodTexture = null;
		
		gameSceneEnemy1Texture.unload();
		gameSceneEnemy1Texture = null;

		gameSceneEnemy2Texture.unload();
		gameSceneEnemy2Texture = null;

		gameSceneEnemy3Texture.unload();
		gameSceneEnemy3Texture = null;

		gameSceneEnemy4Texture.unload();
		gameSceneEnemy4Texture = null;

		gameSceneEnemy5Texture.unload();
		gameSceneEnemy5Texture = null;

		gameSceneBulletTexture.unload();
		gameSceneBulletTexture = null;

		gameSceneIconBulletTexture.unload();
		gameSceneIconBulletTexture = null;

		playerPunchHitTexture.unload();
		playerPunchHitTexture = null;

		gameScenePlayerTexture.unload();
		gameScenePlayerTexture = null;

		gameSceneCirclePressedBtnTexture.unload();
		gameSceneCirclePressedBtnTexture = null;

		gameSceneGetToolBtnTexture.unload();
		gameSceneGetToolBtnTexture = null;
		
		gameScenePauseBtnTexture.unload();
		gameScenePauseBtnTexture = null;

		gameSceneHealthBarTexture.unload();
		gameSceneHealthBarTexture = null;

		gameSceneLevelBarTexture.unload();
		gameSceneLevelBarTexture = null;

		gameSceneBgTexture.unload();
		gameSceneBgTexture = null;

		gameSceneMoveButtonBgTexture.unload();
		gameSceneMoveButtonBgTexture = null;

		gameSceneMoveLeftBtnTexture.unload();
		gameSceneMoveLeftBtnTexture = null;

		gameSceneMoveRightBtnTexture.unload();
		gameSceneMoveRightBtnTexture = null;

		gameSceneFireBtnTexture.unload();
		gameSceneFireBtnTexture = null;

		// Each music track is stopped before release so playback ends first, and the field is
		// nulled so it will be recreated by loadAudio.
		gameWin.stop();
		gameWin.release();
		gameWin = null;

		bgMusic.stop();
		bgMusic.release();
		bgMusic = null;

		// Sound clips need no stop call; release frees each one from the sound manager, and
		// nulling it matches the fresh creation in loadAudio.
		gun1.release();
		gun1 = null;

		gun2.release();
		gun2 = null;

		gun3.release();
		gun3 = null;

		gun4.release();
		gun4 = null;

		getBlood.release();
		getBlood = null;
		
		getGun.release();
		getGun = null;

		enemyDie.release();
		enemyDie = null;

		makeHit.release();
		makeHit = null;
	}

	// // ///////////////////////////////////////// Level Menu////////////////////

	public void loadGameOverResources() {

		// One column of five frames, so a 320 by 240 image gives game-over menu frames of 320 by
		// 48.
		gameOverMenuTexture = new BitmapTextureAtlas(activity.getTextureManager(), 320, 240,
				TextureOptions.BILINEAR);
		gameOverMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameOverMenuTexture, activity, "gfx/Menu/LevelComplete/menu.png", 0, 0, 1, 5);
		gameOverMenuTexture.load();

		gameOverBgTexture = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		gameOverBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameOverBgTexture, activity, "gfx/Menu/LevelComplete/LevelCompleteBack.png", 0, 0);
		gameOverBgTexture.load();

		// Writes the same character fields that loadMainMenuResource fills, so when both screens
		// load, the later load replaces the atlas reference and only that latest atlas can be
		// unloaded through the field.
		mainMenuCharacterTexture = new BitmapTextureAtlas(activity.getTextureManager(), 300, 300,
				TextureOptions.BILINEAR);
		mainMenuCharacterRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mainMenuCharacterTexture, activity, "gfx/Menu/Main/CharacterPic.png", 0, 0);
		mainMenuCharacterTexture.load();

	}

	/**
	 * Precondition: loadGameOverResources has run since the last call, as each field is used
	 * without a null check. Nulling the shared character field here means a following
	 * unloadMainMenuResource call finds it null.
	 */
	public void unloadGameOverResources() {

	
		gameOverMenuTexture.unload();
		gameOverMenuTexture = null;
		
		gameOverBgTexture.unload();
		gameOverBgTexture = null;
		
		 mainMenuCharacterTexture.unload();
		 mainMenuCharacterTexture = null;
		
		
		
	}

	// // ///////////////////////////////////////// Level Main Menu////////////////////

	public void loadMainMenuResource() {

		// Two frames side by side, so a 140 by 54 image gives sound button frames of 70 by 54.
		mainMenuSoundBtnTexture = new BitmapTextureAtlas(activity.getTextureManager(), 140, 54,
				TextureOptions.BILINEAR);
		mainMenuSoundBtnRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mainMenuSoundBtnTexture, activity, "gfx/Menu/Main/btnSound.png", 0, 0, 2, 1);
		mainMenuSoundBtnTexture.load();
		
		// Two frames stacked vertically, so a 320 by 108 image gives play button frames of 320 by
		// 54.
		mainMenuPlayBtnTexture = new BitmapTextureAtlas(activity.getTextureManager(), 320, 108,
				TextureOptions.BILINEAR);
		mainMenuPlayBtnRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mainMenuPlayBtnTexture, activity, "gfx/Menu/Main/playBtn.png", 0, 0, 1, 2);
		mainMenuPlayBtnTexture.load();

		mainMenuBgTexture = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		mainMenuBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mainMenuBgTexture, activity, "gfx/Menu/Main/MenuBackground.png", 0, 0);
		mainMenuBgTexture.load();

		// Same asset, size and fields as in loadGameOverResources; whichever of the two loads ran
		// last owns the atlas the field points to.
		mainMenuCharacterTexture = new BitmapTextureAtlas(activity.getTextureManager(), 300, 300,
				TextureOptions.BILINEAR);
		mainMenuCharacterRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mainMenuCharacterTexture, activity, "gfx/Menu/Main/CharacterPic.png", 0, 0);
		mainMenuCharacterTexture.load();

		mainMenuShootBannerTexture = new BitmapTextureAtlas(activity.getTextureManager(), 400, 200,
				TextureOptions.BILINEAR);
		mainMenuShootBannerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mainMenuShootBannerTexture, activity, "gfx/Menu/Main/ShootLikeHellBanner.png", 0, 0);
		mainMenuShootBannerTexture.load();

		// Menu music loads after the textures and needs engine set; unloadMainMenuResource calls
		// stop and release on it without a null check.
		loadMainMenuAudio();
	}

	/**
	 * Precondition: loadMainMenuResource has run and no other unload has nulled the shared
	 * character field since, because each field is dereferenced directly.
	 */
	public void unloadMainMenuResource() {

		mainMenuSoundBtnTexture.unload();
		mainMenuSoundBtnTexture = null;
		
	
		mainMenuPlayBtnTexture.unload();
		mainMenuPlayBtnTexture = null;
		
		mainMenuBgTexture.unload();
		mainMenuBgTexture = null;
		
		mainMenuCharacterTexture.unload();
		mainMenuCharacterTexture = null;
		
		mainMenuShootBannerTexture.unload();
		mainMenuShootBannerTexture = null;

		// The track is stopped before release, and the field is nulled so loadMainMenuAudio
		// creates a new one on the next menu load.
		menuMusic.stop();
		menuMusic.release();
		menuMusic = null;

	}

	/**
	 * Creates the game scene's eight sound clips and two music tracks through the engine's
	 * managers. Both catch blocks only print the stack trace, so a failing asset leaves its own
	 * field and every later field in the block unassigned while the caller carries on.
	 */
	private void loadAudio() {

		try {

			// Effect clips come first, then the four gun clips, then the two music tracks; this
			// order decides which fields stay unset when one asset fails.
			enemyDie = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "mfx/enemy_die.mp3");
			getGun = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "mfx/restart.ogg");
			getBlood = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "mfx/audio_hit_blood.wav");
			makeHit = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "mfx/PunchSound.mp3");
		
			gun1 = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "mfx/Gun1.wav");
			gun2 = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "mfx/Gun2.mp3");
			gun3 = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "mfx/Gun3.mp3");
			gun4 = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "mfx/Gun4.mp3");
			bgMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity	,"mfx/GameMusic.mp3");
			gameWin = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity,"mfx/gamewin.ogg");

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Loads the single menu track; a failure is printed and leaves menuMusic holding whatever it
	 * held before the call, null after an unload.
	 */
	private void loadMainMenuAudio() {
		try {

			menuMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(),	activity, "mfx/fast-track.mp3");
			

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
