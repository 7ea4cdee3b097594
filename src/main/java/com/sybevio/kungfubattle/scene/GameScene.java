/*
 * Runs one level of play. It loads a tiled map with an invisible wall at each end and builds a HUD
 * with health, kill, bullet and level widgets plus on-screen move, shoot, tool and pause controls.
 * It then places the player and starts timers that spawn enemies and falling weapon pickups.
 * Shared game state lives in static fields of Constant (state, control flags, enemy, tool and
 * bullet lists, kill count); the HUD handlers write it, Player, Enemy and GunTool receive widgets
 * tied to it, and _init resets it when the scene is created. Each frame onManagedUpdate watches
 * that state and either leaves for the game-over scene or shows the level-up overlay. Pausing
 * attaches a CameraScene as a child of the HUD and freezes this scene. Restart, level-up and game
 * over all unload fonts and resources and dispose the scene before asking SceneManager for the
 * next one.
 */
package com.sybevio.kungfubattle.scene;

import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.sybevio.kungfubattle.database.MData;
import com.sybevio.kungfubattle.entities.Enemy;
import com.sybevio.kungfubattle.entities.GunTool;
import com.sybevio.kungfubattle.entities.Player;
import com.sybevio.kungfubattle.manager.SceneManager;
import com.sybevio.kungfubattle.manager.SoundManager;
import com.sybevio.kungfubattle.util.Constant;
import com.sybevio.kungfubattle.util.LoadMap;
import com.sybevio.kungfubattle.util.Util;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

/**
 * Acts as its own scene touch listener, but all real input goes through touch areas registered on
 * gameHUD, which keeps fixed screen positions while the camera follows the player.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener{

	
	/**
	 * Created in addPlayer before addTool and addEnemy start their timers, and handed to each
	 * Enemy and GunTool; the touch handlers read isDied and weapon from it.
	 */
	private Player mPlayer;
	private TMXTiledMap mTMXTiledMap;
	/**
	 * Pixel width of map layer 0. Tools drop at an x between 100 and this value, right-side
	 * enemies appear at widthLimit + 50, and the right wall starts at widthLimit - 50.
	 */
	float widthLimit;
	private Rectangle wallRight;
	private Rectangle wallLeft;

	/**
	 * Set only by the pause overlay's continue item, so onResumeGame unpauses only after that tap.
	 * A resume with the flag clear leaves the overlay in place.
	 */
	private boolean CONTINUE_GAME_PUSHED = false;
	/**
	 * Scene coordinates of the last press on a move arrow (pXMove, pYMove) and on the fire button
	 * (pXShoot, pYShoot), compared against later events to cancel a press that drifts more than 50
	 * px.
	 */
	float pXMove = 0, pYMove = 0, pXShoot = 0, pYShoot = 0;
	private Sprite moveBtnBgSpr;
	private Sprite moveLeftBtnSpr;
	private Sprite moveRightBtnSpr;
	private Sprite shootBtnSpr;
	private Sprite getToolBtnSpr;
	private Sprite pauseBtnSpr;
	/**
	 * One highlight shared by both move arrows; pressedShootBtnSpr below is likewise shared by the
	 * fire and tool buttons and resized by whichever is pressed.
	 */
	private Sprite pressedMoveBtnSpr;
	private Sprite pressedShootBtnSpr;
	/**
	 * Rebuilt on every pause and on level-up, so this field holds whichever overlay was shown
	 * last.
	 */
	private CameraScene pauseScene;
	private AnimatedSprite continueMenu;
	private AnimatedSprite restartMenu;
	private AnimatedSprite rateMenu;
	private AnimatedSprite moreGameMenu;
	private AnimatedSprite fbShareMenu;
	private AnimatedSprite exitMenu;
	private Sprite healthBarSpr;
	private Sprite totalKillSpr;
	/**
	 * Passed to each Enemy together with totalKillSpr and rectLevelBar.
	 */
	private Text totalKillText;
	/**
	 * Filler sprite inside healthBarSpr, handed to Player together with bulletNumber and
	 * iconBulletSpr.
	 */
	private Sprite rectHealthBar;
	private Sprite iconBulletSpr;
	/**
	 * Shared by totalKillText and levelText; unloaded on game over, restart and level-up before
	 * the scene is rebuilt.
	 */
	private StrokeFont font;
	private ITexture texture;
	private Sprite levelBarSpr;
	private Sprite rectLevelBar;
	private Sprite levelSpr;
	private Text levelText;
	private StrokeFont fontBulletNumber;
	private Typeface typeFace;
	private ITexture textureBulletNumber;
	private Text bulletNumber;
	
	@Override
	public void createScene() {
		
		// The order of these calls matters. loadMap creates the walls and widthLimit used by the
		// player and the spawners. addHealthBar creates the health, kill and bullet widgets handed
		// to Player and Enemy. addLevelBar must run before addButtons because the pause button is
		// placed under levelBarSpr.
		_init();
		loadMap();
		addHealthBar();
		addLevelBar();
		addButtons();
		addPlayer();
		addTool();
		addEnemy();
		
		// Applies the z-indices set while building. On the scene, walls at 100 draw over the
		// player at 5 and the map layers at the default. On the HUD, the move arrows at 102 sit
		// over their highlight at 101 and the backgrounds at 100.
		this.sortChildren();
		gameHUD.sortChildren();
	
		this.setOnSceneTouchListener(this);
		
		// Starts the background music looping two seconds after the scene is built; the handler
		// unregisters itself, so it fires once.
		registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				SoundManager.playMusic(resourcesManager.bgMusic, true, true);
				unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}
	
	/**
	 * Resets the static game state in Constant that a previous game may have left, and creates the
	 * fonts the HUD texts use. SCORE_PASS_LEVEL grows with the stored level: level 3 gives 30 * 3
	 * = 90.
	 */
	private void _init() {
		Constant.LEVEL_GAME = MData.getLevel();
		Constant.SCORE_PASS_LEVEL = 30 * Constant.LEVEL_GAME;
		// Both stroke fonts use this typeface at size 25 on their own 256 by 256 atlases, with a
		// white fill and a 2 px outline (red for font, black for fontBulletNumber). Each must be
		// unloaded before the scene is rebuilt.
		typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/GAMER.TTF");
		texture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256,
				TextureOptions.DEFAULT);
		font = new StrokeFont(activity.getFontManager(), texture, typeFace, 25, true, Color.WHITE,2,Color.RED);
		font.load();
		
		textureBulletNumber = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256,
						TextureOptions.DEFAULT);
		fontBulletNumber = new StrokeFont(activity.getFontManager(), textureBulletNumber, typeFace, 25, true, Color.WHITE,2,Color.BLACK);
		fontBulletNumber.load();
		
		
		// Reads the device display size into Constant.metrics, while the HUD layout in this class
		// uses fixed coordinates 800 wide and 480 high.
		Constant.metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(Constant.metrics);
		Constant.gSTATE = Constant.GAME_STATE.GAME_RUN;
		Constant.BULLET_NUMBER = 0;
		
		Constant.SOUND_ON = MData.getSoundSetting();
		
		// Clears the control flags the HUD handlers set, so a button held when the last game ended
		// does not carry over into this one.
		Constant.MOVE_CONTROL_TOUCHED = false;
		Constant.MOVE_LEFT = false;
		Constant.MOVE_RIGHT = false;
		Constant.SHOOT_CONTROL_TOUCHED = false;
		
		Constant.TOOL_CONTROL_TOUCHED = false;
		
		// Fresh lists for this game. The spawn timers add to enemyList and toolList and cap
		// spawning on their sizes.
		Constant.bulletList = new ArrayList<>();
		Constant.toolList = new ArrayList<GunTool>();
		Constant.enemyList = new ArrayList<Enemy>();
		Constant.TOTAL_KILL = 0;
		
		// The HUD is bound to the camera so its controls keep screen positions; bounds limits take
		// effect once loadMap sets them.
		camera.setHUD(gameHUD);
		camera.setBoundsEnabled(true);
		
		SpriteBackground bgSpr = new SpriteBackground(new Sprite(0f, 0f,
				resourcesManager.gameSceneBgRegion, vbom));
		setBackground(bgSpr);
	}

	private void loadMap() {
		mTMXTiledMap = LoadMap.getTMXTiledMap(1, this, engine, activity, vbom);
		
		 Iterator<TMXLayer> iteratorLayer = mTMXTiledMap.getTMXLayers()
					.iterator();

			// Attaches every TMX layer in list order, so later layers draw over earlier ones at
			// the same z-index.
			while (iteratorLayer.hasNext()) {
				TMXLayer mLayer = iteratorLayer.next();
				this.attachChild(mLayer);
				
			}
		
		TMXLayer tmxLayer = mTMXTiledMap.getTMXLayers().get(0);
		// Layer 0 sets the camera bounds and widthLimit, which the spawners and the right wall
		// use.
		widthLimit = tmxLayer.getWidth();
		camera.setBounds(0,0,widthLimit,tmxLayer.getHeight());
		// invisible walls at both ends of the map
		wallLeft = new Rectangle(0, 0, 50, 480, vbom);
		this.attachChild(wallLeft);
		wallLeft.setZIndex(100);
		wallLeft.setColor(Color.TRANSPARENT);
		
		wallRight = new Rectangle(widthLimit - 50, 0, 50, 480, vbom);
		this.attachChild(wallRight);
		wallRight.setZIndex(100);
		wallRight.setColor(Color.TRANSPARENT);
		
	}
	
	private void addTool() {
		// Tool spawner: every 5 seconds, while at most 3 tools are listed, it schedules one drop
		// 15 to 25 seconds later. The outer timer is re-armed after the check, whatever the count.
		registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if(Constant.toolList.size() <= 3){
					// MathUtils.random with int bounds includes both ends, so the drop delay is a
					// whole number of seconds from 15 to 25.
					registerUpdateHandler(new TimerHandler(MathUtils.random(15, 25), new ITimerCallback() {
						
						@Override
						public void onTimePassed(TimerHandler pToolTimerHandler) {
							
							// The tool is built before the type roll, at a random x from 100 to
							// widthLimit, y -200 above the screen, size 100 by 80. When no tool is
							// dropped it is simply never attached.
							final GunTool mTool = new GunTool(MathUtils.random(100f, widthLimit), -200, 100, 80, resourcesManager.gameSceneToolRegion, vbom, engine, mPlayer);
							int type = MathUtils.random(0, 6);
							
							// values 5 and 6 drop no tool
							if(type >= 5){
								unregisterUpdateHandler(pToolTimerHandler);
							}else{
								// Each type shows its own frame of the tool's tiled region. The
								// tile order differs from the type order, so keep each type and
								// index pair together.
								switch (type) {
								case 0:
									mTool.setType(GunTool.T_TYPE.BLOOD);
									mTool.setCurrentTileIndex(4);
									break;
								
								case 1:
									mTool.setType(GunTool.T_TYPE.GUN1);
									mTool.setCurrentTileIndex(0);
									break;
									
		
								case 2:
									mTool.setType(GunTool.T_TYPE.GUN2);
									mTool.setCurrentTileIndex(1);
									break;
									
								case 3:
									mTool.setType(GunTool.T_TYPE.GUN3);
									mTool.setCurrentTileIndex(3);
									break;
									
								case 4:
									mTool.setType(GunTool.T_TYPE.GUN4);
									mTool.setCurrentTileIndex(2);
									break;
		
								default:
									break;
									
								}
								
								// Attached and listed before it falls, so the spawner's size check
								// counts it from the moment it appears.
								attachChild(mTool);
								Constant.toolList.add(mTool);
								
								// Falls from y -200 to 300 over 6 seconds. On landing, a 5 second
								// timer destroys it and removes it from toolList, which frees a
								// slot for the spawner check.
								final MoveYModifier move = new MoveYModifier(6, mTool.getY(), 300, new IEntityModifier.IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										
									}
									
									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
											
											@Override
											public void onTimePassed(TimerHandler pDestroyTimerHandler) {
												mTool.selfDestroy();
												Constant.toolList.remove(mTool);
												unregisterUpdateHandler(pDestroyTimerHandler);
											}
										}));
									}
								});
								// Lets the modifier detach itself from the tool once it finishes.
								move.setAutoUnregisterWhenFinished(true);
								mTool.registerEntityModifier(move);
					
								// Each inner timer is one-shot: both branches of the type roll
								// unregister it.
								unregisterUpdateHandler(pToolTimerHandler);
							}
						}
					}));
				}
				
				// Resetting rather than unregistering keeps the outer check repeating every 5
				// seconds.
				pTimerHandler.reset();
			}
		}));
	}

	private void addPlayer() {
		// The y comes from the region height: a 150 px tall region gives 480 - 150 - 130 = 200,
		// which overrides the 300 passed to the constructor.
		float y = 480
				- resourcesManager.gameScenePlayerRegion.getHeight() - 130;
		
		mPlayer = new Player(200, 300, resourcesManager.gameScenePlayerRegion, vbom, gameHUD, wallLeft, wallRight, engine, rectHealthBar, bulletNumber, iconBulletSpr);
		mPlayer.setY(y);
		mPlayer.setScale(1.04f);
		this.attachChild(mPlayer);
		mPlayer.setZIndex(5);
		mPlayer.stay();
		// The camera follows the player inside the map bounds set in loadMap.
		this.camera.setChaseEntity(mPlayer);
	}
	
	/**
	 * Every 1.5 seconds, while fewer than 10 enemies are listed, a roll of 0 to 2 spawns one
	 * enemy: on the left for 1, on the right for 2, none for 0. So about two of three checks add
	 * one.
	 */
	private void addEnemy() {
		registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if(Constant.enemyList.size() < 10){
					int rd = MathUtils.random(0, 2);
					if(rd == 1){
						addEnemyLeft();
					}
					if(rd == 2){
						addEnemyRight();
					}
				}
				
				pTimerHandler.reset();
			}
		}));
	}

	/**
	 * Chooses an enemy type with odds set by Constant.LEVEL_GAME; each random range includes both
	 * ends. Level 1 gives only TYPE_1, level 2 splits TYPE_1 and TYPE_2 evenly, level 3 gives
	 * TYPE_1 two times in three, and level 4 reverses that.
	 */
	private Enemy.E_TYPE pickEnemyType(){
		Enemy.E_TYPE etype = Enemy.E_TYPE.TYPE_1;
		switch (Constant.LEVEL_GAME) {
		case 1:
			etype = Enemy.E_TYPE.TYPE_1;
			break;

		case 2:
			int rd1 = MathUtils.random(0, 1);
			if(rd1 == 0){
				etype = Enemy.E_TYPE.TYPE_1;
			}else{
				etype = Enemy.E_TYPE.TYPE_2;
			}
			break;
			
		case 3:
			int rd2 = MathUtils.random(0, 2);
			if(rd2 == 0 || rd2 == 1){
				etype = Enemy.E_TYPE.TYPE_1;
			}else{
				etype = Enemy.E_TYPE.TYPE_2;
			}
			break;
			
		case 4:
			int rd3 = MathUtils.random(0, 2);
			if(rd3 == 0 || rd3 == 1){
				etype = Enemy.E_TYPE.TYPE_2;
			}else{
				etype = Enemy.E_TYPE.TYPE_1;
			}
			break;
			
		// TYPE_3 first appears at level 5, one roll in three.
		case 5:
			int rd4 = MathUtils.random(0, 2);
			if(rd4 == 0){
				etype = Enemy.E_TYPE.TYPE_2;
			}
			if(rd4 == 1){
				etype = Enemy.E_TYPE.TYPE_1;
			}
			if(rd4 == 2){
				etype = Enemy.E_TYPE.TYPE_3;
			}
			break;
			
		case 6:
			int rd5 = MathUtils.random(0, 3);
			if(rd5 == 0 || rd5 == 1){
				etype = Enemy.E_TYPE.TYPE_1;
			}
			if(rd5 == 2){
				etype = Enemy.E_TYPE.TYPE_2;
			}
			if(rd5 == 3){
				etype = Enemy.E_TYPE.TYPE_3;
			}
			break;
			
		case 7:
			int rd6 = MathUtils.random(0, 3);
			if(rd6 == 0){
				etype = Enemy.E_TYPE.TYPE_1;
			}
			if(rd6 == 1 || rd6 == 2){
				etype = Enemy.E_TYPE.TYPE_2;
			}
			if(rd6 == 3){
				etype = Enemy.E_TYPE.TYPE_3;
			}
			break;
			
		case 8:
			int rd7 = MathUtils.random(0, 3);
			if(rd7 == 0){
				etype = Enemy.E_TYPE.TYPE_1;
			}
			if(rd7 == 1){
				etype = Enemy.E_TYPE.TYPE_2;
			}
			if(rd7 == 2 || rd7 == 3){
				etype = Enemy.E_TYPE.TYPE_3;
			}
			break;
			
		// Levels 9 and 10 add TYPE_4. At level 9 a roll of 4 matches no branch and keeps the
		// initial TYPE_1, so TYPE_1 comes up two times in five.
		case 9:
			int rd8 = MathUtils.random(0, 4);
			if(rd8 == 0){
				etype = Enemy.E_TYPE.TYPE_1;
			}
			if(rd8 == 1){
				etype = Enemy.E_TYPE.TYPE_2;
			}
			if(rd8 == 2){
				etype = Enemy.E_TYPE.TYPE_3;
			}
			
			if(rd8 == 3){
				etype = Enemy.E_TYPE.TYPE_4;
			}
			break;
			
		case 10:
			int rd9 = MathUtils.random(0, 4);
			
			if(rd9 == 0 || rd9 == 1){
				etype = Enemy.E_TYPE.TYPE_1;
			}
			if(rd9 == 2){
				etype = Enemy.E_TYPE.TYPE_2;
			}
			if(rd9 == 3){
				etype = Enemy.E_TYPE.TYPE_3;
			}
			
			if(rd9 == 4){
				etype = Enemy.E_TYPE.TYPE_4;
			}
			
			break;

		// Any level outside 1 to 10 rolls 0 to 9: TYPE_1 on 0 and 1, TYPE_2 on 3 and 5, TYPE_3 on
		// 7 and 9, TYPE_4 on 8, TYPE_5 on 4. Rolls 2 and 6 keep the initial TYPE_1, so TYPE_1
		// takes four in ten.
		default:
			int rd10 = MathUtils.random(0, 9);
			
			if(rd10 == 0 || rd10 == 1){
				etype = Enemy.E_TYPE.TYPE_1;
			}
			if(rd10 == 3 || rd10 == 5){
				etype = Enemy.E_TYPE.TYPE_2;
			}
			if(rd10 == 7 || rd10 == 9){
				etype = Enemy.E_TYPE.TYPE_3;
			}
			
			if(rd10 == 8){
				etype = Enemy.E_TYPE.TYPE_4;
			}
			
			if(rd10 == 4){
				etype = Enemy.E_TYPE.TYPE_5;
			}
			
			break;
		}
		return etype;
	}
	
	/**
	 * Spawns one enemy 50 px beyond the left map edge at y 205, sized 122 by 150, with the texture
	 * region that matches its type. The enemy is given the player and the kill and level widgets.
	 */
	private void addEnemyLeft(){
		TiledTextureRegion region = null;
		Enemy.E_TYPE type = pickEnemyType();
		
		switch (type) {
		case TYPE_1:
			region = resourcesManager.gameSceneEnemy1Region;
			break;
			
		case TYPE_2:
			region = resourcesManager.gameSceneEnemy2Region;
			break;
			
		case TYPE_3:
			region = resourcesManager.gameSceneEnemy3Region;
			break;
			
		case TYPE_4:
			region = resourcesManager.gameSceneEnemy4Region;
			break;
			
		case TYPE_5:
			region = resourcesManager.gameSceneEnemy5Region;
			break;
		}
		
		final Enemy enemy = new Enemy(-50, 205, 122, 150, region, vbom, engine, mPlayer, totalKillText, totalKillSpr, rectLevelBar, type);
		enemy.setZIndex(5);
		this.attachChild(enemy);
		// Passes false, the same value the right move arrow gives the player; addEnemyRight passes
		// true, as the left arrow does.
		enemy.setMove(enemy.getX(), enemy.getY(), false);
		
		// Listed so the cap in addEnemy counts it.
		Constant.enemyList.add(enemy);
	}
	
	/**
	 * Mirror of addEnemyLeft, starting 50 px beyond the right map edge at widthLimit + 50.
	 */
	private void addEnemyRight(){
		TiledTextureRegion region = null;
		Enemy.E_TYPE type = pickEnemyType();
		
		switch (type) {
		case TYPE_1:
			region = resourcesManager.gameSceneEnemy1Region;
			break;
			
		case TYPE_2:
			region = resourcesManager.gameSceneEnemy2Region;
			break;
			
		case TYPE_3:
			region = resourcesManager.gameSceneEnemy3Region;
			break;
			
		case TYPE_4:
			region = resourcesManager.gameSceneEnemy4Region;
			break;
			
		case TYPE_5:
			region = resourcesManager.gameSceneEnemy5Region;
			break;
		}
		
		final Enemy enemy = new Enemy(widthLimit + 50, 205, 122, 150, region, vbom, engine, mPlayer, totalKillText, totalKillSpr, rectLevelBar, type);
		enemy.setZIndex(5);
		this.attachChild(enemy);
		enemy.setMove(enemy.getX(), enemy.getY(), true);
		
		Constant.enemyList.add(enemy);
	}
	
	/**
	 * Order matters: the tool button is placed above shootBtnSpr and its handler touches
	 * shootBtnSpr, so the fire button must exist first.
	 */
	private void addButtons() {
		addMoveButton();
		addShootButton();
		addGetToolButton();
		addPauseButton();
	}
	

	/**
	 * Builds a left and a right arrow on a shared background at the bottom left. Each arrow
	 * handles its own press, drag and release, and both share the static MOVE_LEFT, MOVE_RIGHT and
	 * MOVE_CONTROL_TOUCHED flags and one highlight sprite.
	 */
	private void addMoveButton() {
		
		pressedMoveBtnSpr = new Sprite(0f, 0f, 60, 60, resourcesManager.gameSceneCirclePressedBtnRegion, vbom);
		gameHUD.attachChild(pressedMoveBtnSpr);
		pressedMoveBtnSpr.setZIndex(101);
		pressedMoveBtnSpr.setVisible(false);
		
		moveBtnBgSpr = new Sprite(0f, 0f, 170, 75, resourcesManager.gameSceneMoveButtonBgRegion, vbom);
		// Bottom-left corner with 10 px margins: the 75 px tall background sits at y 480 - 75 - 10
		// = 395.
		moveBtnBgSpr.setPosition(10, 480 - moveBtnBgSpr.getHeight() - 10);
		gameHUD.attachChild(moveBtnBgSpr);
		moveBtnBgSpr.setZIndex(100);
		
		float tPx = moveBtnBgSpr.getX();
		float tPy = moveBtnBgSpr.getY();
		float tPw = moveBtnBgSpr.getWidth();
		float tPh = moveBtnBgSpr.getHeight();
		
		moveLeftBtnSpr = new Sprite(0f, 0f, 75, 44, resourcesManager.gameSceneMoveLeftBtnRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					
				// Once the player has died, presses are not consumed.
				if(!mPlayer.isDied()){
					if (pSceneTouchEvent.isActionDown()) {
						pXMove = pSceneTouchEvent.getX();
						pYMove = pSceneTouchEvent.getY();
						
						// With the HIT weapon, a press while the fire button is held is swallowed,
						// so no movement starts during a hit.
						if(mPlayer.weapon == Player.WEAPON.HIT){
							if(Constant.SHOOT_CONTROL_TOUCHED){
								return true;
							}
						}
						
						moveLeftBtnSpr.setScale(1.05f);
						if(moveRightBtnSpr != null){
							moveRightBtnSpr.setScale(1f);
						}
						pressedMoveBtnSpr.setVisible(true);
						// The highlight sits at the arrow's left edge, centred vertically on it.
						pressedMoveBtnSpr.setPosition(moveLeftBtnSpr.getX(), moveLeftBtnSpr.getY() + moveLeftBtnSpr.getHeight() / 2 - pressedMoveBtnSpr.getHeight() / 2);
						
						mPlayer.turnLeft();
						
						Constant.MOVE_LEFT = true;
						Constant.MOVE_RIGHT = false;
					}
					
					// The left arrow calls setMove and starts running only on move events; the
					// right arrow calls setMove already on the press.
					if (pSceneTouchEvent.isActionMove() && Constant.MOVE_LEFT) {
						mPlayer.setMove(mPlayer.getX(), mPlayer.getY(), true);
						
						Constant.MOVE_CONTROL_TOUCHED = true;
						mPlayer.runLeft();
						
						// Drag cancel: a finger that slides more than 50 px from the press point,
						// for example from (60, 420) to (120, 420), stops the player, clears the
						// flags and returns false.
						if(MathUtils.distance(pXMove, pYMove, pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) > 50){
							moveLeftBtnSpr.setScale(1f);
							Constant.MOVE_LEFT = false;
							Constant.MOVE_RIGHT = false;
							Constant.MOVE_CONTROL_TOUCHED = false;
							
							pressedMoveBtnSpr.setVisible(false);
							
							mPlayer.stay();
							return false;
						}
					}
					
					// Release acts only while this arrow owns the move, so lifting after a drag
					// cancel changes nothing more.
					if (pSceneTouchEvent.isActionUp() && Constant.MOVE_LEFT) {
						moveLeftBtnSpr.setScale(1f);
						Constant.MOVE_LEFT = false;
						Constant.MOVE_RIGHT = false;
						Constant.MOVE_CONTROL_TOUCHED = false;
						
						pressedMoveBtnSpr.setVisible(false);
						
						mPlayer.stay();
					}
				}else{
					return false;
				}	
				return true;
			}
		};
		
		// The two arrows meet at the background's horizontal centre: the left one ends there, the
		// right one starts there, and both are centred vertically.
		moveLeftBtnSpr.setPosition(tPw/2 + tPx - moveLeftBtnSpr.getWidth(), tPh/2 + tPy - moveLeftBtnSpr.getHeight()/2);
		gameHUD.attachChild(moveLeftBtnSpr);
		moveLeftBtnSpr.setZIndex(102);
		gameHUD.registerTouchArea(moveLeftBtnSpr);
		// Binding on down and move routes later move and up events of a touch to the area where it
		// started, even outside its bounds; the drag and release checks rely on that.
		gameHUD.setTouchAreaBindingOnActionDownEnabled(true);
		gameHUD.setTouchAreaBindingOnActionMoveEnabled(true);
		
		moveRightBtnSpr = new Sprite(0f, 0f, 75, 44, resourcesManager.gameSceneMoveRightBtnRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					
				if(!mPlayer.isDied()){
					if (pSceneTouchEvent.isActionDown()) {
						pXMove = pSceneTouchEvent.getX();
						pYMove = pSceneTouchEvent.getY();
						
						if(mPlayer.weapon == Player.WEAPON.HIT){
							if(Constant.SHOOT_CONTROL_TOUCHED){
								return true;
							}
						}
						
						moveRightBtnSpr.setScale(1.05f);
						moveLeftBtnSpr.setScale(1f);
						pressedMoveBtnSpr.setVisible(true);
						// This highlight is aligned with the arrow's right edge.
						pressedMoveBtnSpr.setPosition(moveRightBtnSpr.getX() + moveRightBtnSpr.getWidth() - pressedMoveBtnSpr.getWidth(), moveRightBtnSpr.getY() + moveRightBtnSpr.getHeight() / 2 - pressedMoveBtnSpr.getHeight() / 2);
						
						mPlayer.turnRight();
						mPlayer.setMove(mPlayer.getX(), mPlayer.getY(), false);
						Constant.MOVE_RIGHT = true;
						Constant.MOVE_LEFT = false;
					}
					
					// No setMove here; the press already set it for this arrow.
					if (pSceneTouchEvent.isActionMove() && Constant.MOVE_RIGHT) { 
						Constant.MOVE_CONTROL_TOUCHED = true;
						mPlayer.runRight();
						
						if(MathUtils.distance(pXMove, pYMove, pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) > 50){
							moveRightBtnSpr.setScale(1f);
							Constant.MOVE_LEFT = false;
							Constant.MOVE_RIGHT = false;
							Constant.MOVE_CONTROL_TOUCHED = false;
							
							pressedMoveBtnSpr.setVisible(false);
							
							mPlayer.stay();
							return false;
						}
					}
					
					if (pSceneTouchEvent.isActionUp() && Constant.MOVE_RIGHT) {
						moveRightBtnSpr.setScale(1f);
						Constant.MOVE_LEFT = false;
						Constant.MOVE_RIGHT = false;
						Constant.MOVE_CONTROL_TOUCHED = false;
						
						pressedMoveBtnSpr.setVisible(false);
						
						mPlayer.stay();
					}
					
				}else{
					return false;
				}
				return true;
			}
		};
		
		moveRightBtnSpr.setPosition(tPw/2 + tPx, tPh/2 + tPy - moveRightBtnSpr.getHeight()/2);
		gameHUD.attachChild(moveRightBtnSpr);
		moveRightBtnSpr.setZIndex(102);
		gameHUD.registerTouchArea(moveRightBtnSpr);
		gameHUD.setTouchAreaBindingOnActionDownEnabled(true);
		gameHUD.setTouchAreaBindingOnActionMoveEnabled(true);
	}
	

	/**
	 * Bottom-right fire button whose behaviour depends on mPlayer.weapon. With HIT, each press
	 * triggers one makeHit; with any other weapon, a press calls makeShoot.
	 */
	private void addShootButton() {
		pressedShootBtnSpr = new Sprite(0f, 0f, resourcesManager.gameSceneCirclePressedBtnRegion, vbom);
		gameHUD.attachChild(pressedShootBtnSpr);
		pressedShootBtnSpr.setZIndex(101);
		pressedShootBtnSpr.setVisible(false);
		
		shootBtnSpr = new Sprite(0f, 0f, resourcesManager.gameSceneFireBtnRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				// Ignored after death and whenever the game is not running, which covers the pause
				// and level-up overlays.
				if(!mPlayer.isDied() && Constant.gSTATE == Constant.GAME_STATE.GAME_RUN){
					if(mPlayer.weapon == Player.WEAPON.HIT){
						if (pSceneTouchEvent.isActionDown()) {
							// A hit starts only when no hit is in progress and no move is held.
							// This handler never clears SHOOT_CONTROL_TOUCHED for HIT.
							if(!Constant.SHOOT_CONTROL_TOUCHED && !Constant.MOVE_CONTROL_TOUCHED){
								Constant.SHOOT_CONTROL_TOUCHED = true;
								shootBtnSpr.setScale(1.05f);
								getToolBtnSpr.setScale(1f);
								pressedShootBtnSpr.setVisible(true);
								
								// The shared highlight is resized to 98 px and centred on the fire
								// button; the tool button resizes it to 65.
								pressedShootBtnSpr.setWidth(98);
								pressedShootBtnSpr.setHeight(98);
								
								pressedShootBtnSpr.setPosition(shootBtnSpr.getX() + shootBtnSpr.getWidth() / 2 - pressedShootBtnSpr.getWidth() / 2, shootBtnSpr.getY() + shootBtnSpr.getHeight() / 2 - pressedShootBtnSpr.getHeight() / 2);
								
								mPlayer.makeHit();
							}
						}
						
					}else{
						if (pSceneTouchEvent.isActionDown()) {
							if (!Constant.SHOOT_CONTROL_TOUCHED) {
								pXShoot = pSceneTouchEvent.getX();
								pYShoot = pSceneTouchEvent.getY();

								Constant.SHOOT_CONTROL_TOUCHED = true;
								shootBtnSpr.setScale(1.05f);
								getToolBtnSpr.setScale(1f);
								pressedShootBtnSpr.setVisible(true);

								pressedShootBtnSpr.setWidth(98);
								pressedShootBtnSpr.setHeight(98);

								pressedShootBtnSpr
										.setPosition(
												shootBtnSpr.getX()
														+ shootBtnSpr
																.getWidth()
														/ 2
														- pressedShootBtnSpr
																.getWidth()
														/ 2,
												shootBtnSpr.getY()
														+ shootBtnSpr
																.getHeight()
														/ 2
														- pressedShootBtnSpr
																.getHeight()
														/ 2);

								mPlayer.makeShoot();
								
								if(MathUtils.distance(pXShoot, pYShoot, pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) > 50){  
									Constant.SHOOT_CONTROL_TOUCHED = false;
									return false;
								}
							}

						}
						
						// On release the flag is cleared only in multi-shoot mode; otherwise this
						// handler leaves SHOOT_CONTROL_TOUCHED set.
						if (pSceneTouchEvent.isActionUp()) {
							if (mPlayer.isMultiShoot) {
								mPlayer.isMultiShoot = false;
								Constant.SHOOT_CONTROL_TOUCHED = false;
							}

						}
					}
					
				}else{
					return false;
				}
				return true;
			}
		};
		
		// Placed 20 px from the right and 10 px from the bottom of the 800 by 480 HUD.
		shootBtnSpr.setPosition(800 - shootBtnSpr.getWidth() - 20, 480 - shootBtnSpr.getHeight() - 10);
		gameHUD.attachChild(shootBtnSpr);
		shootBtnSpr.setZIndex(100);
		gameHUD.registerTouchArea(shootBtnSpr);
		gameHUD.setTouchAreaBindingOnActionDownEnabled(true);
		gameHUD.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Tool button whose handler only reports being held, through Constant.TOOL_CONTROL_TOUCHED,
	 * and shows the shared highlight at 65 px while pressed.
	 */
	private void addGetToolButton() {
		
		getToolBtnSpr = new Sprite(0f, 0f, 80, 80, resourcesManager.gameSceneGetToolBtnRegion, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(!mPlayer.isDied() && Constant.gSTATE == Constant.GAME_STATE.GAME_RUN){
					if (pSceneTouchEvent.isActionDown()) {
						Constant.TOOL_CONTROL_TOUCHED = true;
						getToolBtnSpr.setScale(1.05f);
						// Resets the fire button's enlarged scale so only one of the two looks
						// pressed.
						shootBtnSpr.setScale(1f);
						pressedShootBtnSpr.setVisible(true);
						
						pressedShootBtnSpr.setWidth(65);
						pressedShootBtnSpr.setHeight(65);
						
						pressedShootBtnSpr.setPosition(getToolBtnSpr.getX() + getToolBtnSpr.getWidth() / 2 - pressedShootBtnSpr.getWidth() / 2, getToolBtnSpr.getY() + getToolBtnSpr.getHeight() / 2 - pressedShootBtnSpr.getHeight() / 2);
					}
					
					if (pSceneTouchEvent.isActionUp()) {
						Constant.TOOL_CONTROL_TOUCHED = false;
						getToolBtnSpr.setScale(1f);
						pressedShootBtnSpr.setVisible(false);
					}
				}else{
					return false;
				}
				
				return true;
			}
		};
		
		// Right-aligned 5 px from the edge and 5 px above shootBtnSpr, so shootBtnSpr must be
		// positioned before this line.
		getToolBtnSpr.setPosition(800 - getToolBtnSpr.getWidth() - 5, shootBtnSpr.getY() - getToolBtnSpr.getHeight() - 5);
		gameHUD.attachChild(getToolBtnSpr);
		getToolBtnSpr.setZIndex(100);
		gameHUD.registerTouchArea(getToolBtnSpr);
		gameHUD.setTouchAreaBindingOnActionDownEnabled(true);
		gameHUD.setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	/**
	 * Adds the pause button under the level bar, then the level label and number on the same row,
	 * left-aligned with the bar.
	 */
	private void addPauseButton() {
		pauseBtnSpr = new Sprite(0f, 0f, resourcesManager.gameScenePauseBtnRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Opens the overlay only from a game that is neither over nor paused; other
				// presses are still consumed but do nothing.
				if (pSceneTouchEvent.isActionDown() && Constant.gSTATE != Constant.GAME_STATE.GAME_OVER && Constant.gSTATE != Constant.GAME_STATE.GAME_PAUSE) {
					addPauseScene();
				}
				return true;
			}
		};
		
		gameHUD.attachChild(pauseBtnSpr);
		pauseBtnSpr.setPosition(800 - pauseBtnSpr.getWidth() - 15, levelBarSpr.getY() + levelBarSpr.getHeight() + 5);
		gameHUD.registerTouchArea(pauseBtnSpr);
		gameHUD.setTouchAreaBindingOnActionDownEnabled(true);
		gameHUD.setTouchAreaBindingOnActionMoveEnabled(true);
		
		levelSpr = new Sprite(0f, 0f, resourcesManager.gameSceneTextLevelRegion, vbom);
		levelSpr.setHeight(25);
		// The label is forced to 25 px tall and centred vertically on the pause button.
		levelSpr.setPosition(levelBarSpr.getX(), pauseBtnSpr.getY() + pauseBtnSpr.getHeight()/2 - levelSpr.getHeight()/2);
		gameHUD.attachChild(levelSpr);
		
		// The seven-character placeholder sets the Text's capacity, so up to seven characters fit;
		// setText then shows the real level.
		levelText = new Text(levelSpr.getX() + levelSpr.getWidth() + 5, levelSpr.getY(), font, "1000000", vbom);
		levelText.setText(Constant.LEVEL_GAME+"");
		gameHUD.attachChild(levelText);
	}

	/**
	 * Touches outside every registered HUD area pass through unconsumed.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}

	/**
	 * Top-left HUD column: health bar at (20, 10), the kill counter below it, and the bullet icon
	 * and count below that.
	 */
	private void addHealthBar() {
		healthBarSpr = new Sprite(20, 10, resourcesManager.gameSceneHealthBarRegion, vbom);
		gameHUD.attachChild(healthBarSpr);
		healthBarSpr.setZIndex(100);
		
		rectHealthBar = new Sprite(0, 0, resourcesManager.gameSceneHealthBarFillerRegion, vbom);
		// The filler is 16 px smaller than the frame in each dimension and offset 7 px inside it.
		rectHealthBar.setHeight(healthBarSpr.getHeight() - 16);
		rectHealthBar.setWidth(healthBarSpr.getWidth() - 16);
		rectHealthBar.setPosition(7, 7);
		rectHealthBar.setAlpha(0.85f);
		healthBarSpr.attachChild(rectHealthBar);
		
		totalKillSpr = new Sprite(0f, 0f, resourcesManager.gameSceneTotalKillRegion, vbom);
		totalKillSpr.setPosition(20, healthBarSpr.getY() + healthBarSpr.getHeight() + 10);
		gameHUD.attachChild(totalKillSpr);
		
		// Starts at 0, with a seven-character placeholder that sets how many characters it can
		// later show.
		totalKillText = new Text(totalKillSpr.getX() + totalKillSpr.getWidth(), totalKillSpr.getHeight() + 33, font, "1000000", vbom);
		totalKillText.setText("0");
		gameHUD.attachChild(totalKillText);
		
		iconBulletSpr = new Sprite(0, 0, 40, 50, resourcesManager.gameSceneIconBulletRegion, vbom);
		gameHUD.attachChild(iconBulletSpr);
		iconBulletSpr.setPosition(totalKillSpr.getX(), totalKillSpr.getY() + totalKillSpr.getHeight() + 5);
		// The bullet icon and count start hidden; both are handed to Player in addPlayer.
		iconBulletSpr.setVisible(false);
		
		bulletNumber = new Text(0, 0, fontBulletNumber, "1000000", vbom);
		bulletNumber.setPosition(iconBulletSpr.getX() + iconBulletSpr.getWidth() + 5, iconBulletSpr.getY() + iconBulletSpr.getHeight()/2);
		bulletNumber.setText("0");
		bulletNumber.setVisible(false);
		gameHUD.attachChild(bulletNumber);
	}
	
	/**
	 * Level progress frame 20 px from the right edge at y 10, built like the health bar with a 7
	 * px inset filler that every Enemy receives.
	 */
	private void addLevelBar() {
		
		levelBarSpr = new Sprite(0, 0, resourcesManager.gameSceneLevelBarRegion, vbom);
		levelBarSpr.setPosition(800 - levelBarSpr.getWidth() - 20, 10);
		gameHUD.attachChild(levelBarSpr);
		levelBarSpr.setZIndex(100);
		
		rectLevelBar = new Sprite(0, 0, resourcesManager.gameSceneLevelBarFillerRegion, vbom);
		rectLevelBar.setHeight(levelBarSpr.getHeight() - 16);
		rectLevelBar.setWidth(levelBarSpr.getWidth() - 16);
		rectLevelBar.setPosition(7, 7);
		rectLevelBar.setAlpha(0.85f);
		levelBarSpr.attachChild(rectLevelBar);
	}

	/**
	 * Runs each frame while the scene is not ignoring updates; the pause and level-up paths call
	 * setIgnoreUpdate(true), which stops these checks.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// Resets the fire button's look whenever no shot is held. Because the tool button reuses
		// pressedShootBtnSpr, this also hides the tool highlight on those frames.
		if(!Constant.SHOOT_CONTROL_TOUCHED){
			shootBtnSpr.setScale(1f);
			pressedShootBtnSpr.setVisible(false);
		}
		
		// This class never sets GAME_OVER or GAME_PASS_LEVEL; it only reacts to them here.
		if(Constant.gSTATE == Constant.GAME_STATE.GAME_OVER){
			gameOver();
		}
		
		if(Constant.gSTATE == Constant.GAME_STATE.GAME_PASS_LEVEL){
			passLevel();
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Saves the next level, swaps the music, freezes the scene and shows the level-up overlay. The
	 * overlay's tap area rebuilds GameScene, which reads the saved level back in _init.
	 */
	private void passLevel() {
		MData.saveLevel(Constant.LEVEL_GAME + 1);
		
		SoundManager.playMusic(resourcesManager.bgMusic, false, false);
		SoundManager.playMusic(resourcesManager.gameWin, true, false);
		
		// GAME_PAUSE makes this run once: later frames no longer match GAME_PASS_LEVEL, and
		// ignoring updates stops onManagedUpdate anyway.
		Constant.gSTATE = Constant.GAME_STATE.GAME_PAUSE;
		this.setIgnoreUpdate(true);
		
		pauseScene = new CameraScene(camera);
		pauseScene.setBackgroundEnabled(false);
		// The arguments are modalDraw false, modalUpdate true and modalTouch true, so the HUD
		// stays drawn beneath the overlay but its updates and touches are blocked.
		gameHUD.setChildScene(pauseScene, false, true, true);
		
		final Sprite bg = new Sprite(0, 0, resourcesManager.gameSceneUpLevelRegion, vbom);
		// Centred on (400, 240).
		bg.setPosition(400 - bg.getWidth() / 2, 240 - bg.getHeight() / 2);
		pauseScene.attachChild(bg);
		
		
		Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/flappy.ttf");
		ITexture texture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256,
						TextureOptions.DEFAULT);
		final StrokeFont font = new StrokeFont(activity.getFontManager(), texture, typeFace, 40, true, Color.WHITE,2,Color.BLACK);
		font.load();
		
		// The long placeholder sets the text's capacity; the text then shows the level read back
		// from MData after the save above.
		Text text = new Text(250, 100, font, "Best score Best score Best score", vbom);
		text.setText(MData.getLevel()+"");
		bg.attachChild(text);
		
		// Invisible 200 by 100 hit area, centred horizontally and starting 20 px below the
		// overlay's middle.
		Rectangle rectPlay = new Rectangle(0, 0, 200, 100, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					SoundManager.playMusic(resourcesManager.gameWin, false, false);
					
					// This font is loaded only for this overlay and released here before the scene
					// is rebuilt, together with the scene's own two fonts.
					font.unload();
					GameScene.this.font.unload();
					fontBulletNumber.unload();
					
					// Same teardown as restart and gameOver: the HUD is emptied and detached, the
					// scene is disposed on the update thread, resources are unloaded, and then a
					// new GameScene is built.
					gameHUD.detachChildren();
					gameHUD.detachSelf();
					disposeScene();
					resourcesManager.unloadGameSceneResource();
					
					SceneManager.getInstance().createGameScene();
				}
				return true;
			}
		};
		bg.attachChild(rectPlay);
		rectPlay.setPosition(bg.getWidth()/2 - rectPlay.getWidth()/2, bg.getHeight()/2 + 20);
		rectPlay.setColor(Color.TRANSPARENT);
		pauseScene.registerTouchArea(rectPlay);
	}

	/**
	 * Stops the music, saves the kill count as the score, and tears the scene down before
	 * switching to the game-over scene.
	 */
	private void gameOver() {
		SoundManager.playMusic(resourcesManager.bgMusic, false, false);
		MData.saveScore(Constant.TOTAL_KILL);
		
		gameHUD.detachChildren();
		gameHUD.detachSelf();
		disposeScene();
		font.unload();
		fontBulletNumber.unload();
		resourcesManager.unloadGameSceneResource();
		
		SceneManager.getInstance().createGameOverScene();
	}

	@Override
	public void onBackKeyPressed() {
		// Back is ignored while paused, so it never closes the overlay; only the continue item
		// does.
		if(Constant.gSTATE != Constant.GAME_STATE.GAME_OVER && Constant.gSTATE != Constant.GAME_STATE.GAME_PAUSE){
			addPauseScene();
		}
	}
	
	/**
	 * Stops the music, marks the game paused, freezes updates and shows six menu items over a
	 * full-screen 800 by 480 background. All items share one tiled region and differ by tile index
	 * 0 to 5. They stack downward from y 100, each 5 px below the one above, centred on x 400.
	 */
	private void addPauseScene() {
		
		SoundManager.playMusic(resourcesManager.bgMusic, false, false);
		
		Constant.gSTATE = Constant.GAME_STATE.GAME_PAUSE;
		// Ignoring updates also stops the timers registered on this scene and its children's
		// updates, so nothing spawns and tool timers do not advance while paused.
		this.setIgnoreUpdate(true);
		
		pauseScene = new CameraScene(camera);
		pauseScene.setBackgroundEnabled(false);
		gameHUD.setChildScene(pauseScene, false, true, true);
		
		
		Sprite pauseBgSpr = new Sprite(0, 0, 800, 480, resourcesManager.gameScenePauseBgRegion, vbom);
		pauseScene.attachChild(pauseBgSpr);
		
		continueMenu = new AnimatedSprite(0, 0, resourcesManager.gameScenePauseMenusRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown() && Constant.gSTATE == Constant.GAME_STATE.GAME_PAUSE) {
					SoundManager.playMusic(resourcesManager.bgMusic, true, true);
					
					CONTINUE_GAME_PUSHED = true;
					onResumeGame();
				}
				return true;
			}
		};
		continueMenu.setPosition( 400 - continueMenu.getWidth()/2 , 100 ); 
		continueMenu.setCurrentTileIndex(0);
		pauseScene.attachChild(continueMenu);
		pauseScene.registerTouchArea(continueMenu);
		
		restartMenu = new AnimatedSprite(0, 0, resourcesManager.gameScenePauseMenusRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Restart rebuilds the scene from scratch; the music stays stopped until
					// createScene's two-second timer starts it again.
					gameHUD.detachChildren();
					gameHUD.detachSelf();
					disposeScene();
					font.unload();
					fontBulletNumber.unload();
					resourcesManager.unloadGameSceneResource();
					
					SceneManager.getInstance().createGameScene();
				}
				return true;
			}
		};
		 
		restartMenu.setPosition(continueMenu.getX(), continueMenu.getHeight() + continueMenu.getY() + 5);
		restartMenu.setCurrentTileIndex(1);
		pauseScene.attachChild(restartMenu);
		pauseScene.registerTouchArea(restartMenu);
		
		rateMenu = new AnimatedSprite(0, 0, resourcesManager.gameScenePauseMenusRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					Util.rate(activity);
				}
				return true;
			}
		};
		
		rateMenu.setPosition(continueMenu.getX(), restartMenu.getHeight() + restartMenu.getY() + 5);
		rateMenu.setCurrentTileIndex(2);
		pauseScene.attachChild(rateMenu);
		pauseScene.registerTouchArea(rateMenu);
		
		moreGameMenu = new AnimatedSprite(0, 0, resourcesManager.gameScenePauseMenusRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					Util.gotoMarket(activity);
				}
				return true;
			}
		};
		
		moreGameMenu.setPosition(continueMenu.getX(), rateMenu.getHeight() + rateMenu.getY() + 5);
		moreGameMenu.setCurrentTileIndex(3);
		pauseScene.attachChild(moreGameMenu);
		pauseScene.registerTouchArea(moreGameMenu);
		
		fbShareMenu = new AnimatedSprite(0, 0, resourcesManager.gameScenePauseMenusRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					Util.TakeScreenShot(GameScene.this, activity);
				}
				return true;
			}
		};
		
		fbShareMenu.setPosition(continueMenu.getX(), moreGameMenu.getHeight() + moreGameMenu.getY() + 5);
		fbShareMenu.setCurrentTileIndex(4);
		pauseScene.attachChild(fbShareMenu);
		pauseScene.registerTouchArea(fbShareMenu);
		
		exitMenu = new AnimatedSprite(0, 0, resourcesManager.gameScenePauseMenusRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					showDialog("Confirm exit game", "Do you really want exit game?", true);
				}
				return true;
			}
		};
		
		exitMenu.setPosition(continueMenu.getX(), fbShareMenu.getHeight() + fbShareMenu.getY() + 5);
		exitMenu.setCurrentTileIndex(5);
		pauseScene.attachChild(exitMenu);
		pauseScene.registerTouchArea(exitMenu);
	}

	@Override
	public void onReloadResources() {
		
	}

	@Override
	public void onResumeGame() {
		// Clearing the child scene removes the overlay and lets HUD touches through again;
		// setIgnoreUpdate(false) restarts this scene's updates and the spawn timers registered on
		// it.
		if(CONTINUE_GAME_PUSHED){
			Constant.gSTATE = Constant.GAME_STATE.GAME_RUN;
			gameHUD.clearChildScene();
			this.setIgnoreUpdate(false);
			CONTINUE_GAME_PUSHED = false;
		}
	}

	@Override
	public void onPauseGame() {
		// Opens the overlay unless already paused; paired with onResumeGame, which unpauses only
		// after the continue tap.
		if(Constant.gSTATE != Constant.GAME_STATE.GAME_PAUSE){
			addPauseScene();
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
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
		// Posted to the update thread so entities are cleaned and detached between frames, not
		// during the touch or update pass that requested disposal. Each child goes through
		// Util.cleanEntity, then children, touch areas, modifiers and update handlers are removed,
		// which also stops the spawn timers.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				IEntity entity;
				for (int i = 0; i < getChildCount(); i++) {
					entity = getChildByIndex(i);
					if (entity != null) {
						Util.cleanEntity(entity);
					}
				}

				detachChildren();
				clearTouchAreas();
				clearEntityModifiers();
				clearUpdateHandlers();
				// Requests a collection after the scene's entities are released; the VM treats the
				// call only as a hint.
				System.gc();
			}
		});
	}

}
