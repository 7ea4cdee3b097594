/*
 * Controls the player sprite: which way it faces, walking, punching, shooting, health and death.
 * Each input method (runLeft, stay, makeHit, changeWeapon and so on) saves the old pose in
 * preState, sets currentState, and calls updateState, which maps that state to a frame range of
 * the sprite sheet. onManagedUpdate moves the sprite by XGo while the move control is held, and
 * stops and hides punchHitSpr once Constant.SHOOT_CONTROL_TOUCHED is cleared. Each shot creates a
 * Bullet child, adds it to Constant.bulletList and spends from Constant.BULLET_NUMBER; at zero the
 * player goes back to fists. Damage shrinks the HUD health bar, and at zero health a death
 * rotation runs that ends by setting the game state to GAME_OVER.
 */
package com.sybevio.kungfubattle.entities;

import com.sybevio.kungfubattle.manager.ResourceManager;
import com.sybevio.kungfubattle.manager.SoundManager;
import com.sybevio.kungfubattle.util.Constant;
import com.sybevio.kungfubattle.util.Util;

import java.util.Arrays;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * Only the HIT animation in updateState is started with this object as its listener, so the
 * listener callbacks below act on punches alone.
 */
public class Player extends AnimatedSprite implements AnimatedSprite.IAnimationListener {
	/**
	 * Child sprite used both as the punch effect and as the shot flash; bullets spawn at its
	 * position, so it is placed for the current facing before each punch or shot.
	 */
	public AnimatedSprite punchHitSpr;
	private Rectangle wallLeft, wallRight;
	/**
	 * Transparent rectangle 40 wide and as tall as the sprite, centred horizontally on it.
	 */
	public Rectangle rect;
	public enum P_STATE {
		DEFAULT, STAY, RUN_NORMAL, RUN_GUN_1, RUN_GUN_2, RUN_GUN_3, RUN_GUN_4, HIT, HURT, DIE
	}
	public enum WEAPON{HIT,GUN1,GUN2,GUN3,GUN4};
	private ResourceManager res = ResourceManager.getInstance();
	/**
	 * isLeft and isRight are kept opposite by turnLeft and turnRight; the player starts facing
	 * right.
	 */
	public  boolean isLeft = false;
	public   boolean isRight = true;
	/**
	 * Replaced in the constructor by a value chosen from Constant.LEVEL_GAME.
	 */
	private float Speed = 5;
	public int playerTool = 0;
	public boolean isRunningLeft = false, isRunningRight = false;
	/**
	 * Percent of full health; rises only to 100, but GotHit can push it below zero.
	 */
	private int HEALTH = 100;
	public WEAPON weapon = WEAPON.HIT;
	/**
	 * Pose before the last change; updateState uses it to pick the idle frame for a gun, and
	 * addBullet uses it to pick the pose when ammo runs out.
	 */
	private P_STATE preState = P_STATE.STAY;
	public P_STATE currentState = P_STATE.DEFAULT;
	/**
	 * HIT_OK is true only while the punch animation is on frame index 6.
	 */
	public boolean isSingleShoot = false, isMultiShoot = false,
			HIT_OK = false;
	private float XGo, XCenter, YCenter;
	private VertexBufferObjectManager vBom;
	private Sprite rectHealth, iconBulletSpr;
	/**
	 * Full bar width taken at construction and treated as 100 percent health.
	 */
	private float rectHealthSize;
	private AnimatedSprite bloodSpr;
	private HUD gameHUD;
	private Engine mEngine;
	private Text bulletNumber;

	public Player(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vb, HUD hud, Rectangle wLeft,
			Rectangle wRight, Engine _engine, Sprite rectHealthBar,
			Text _Number, Sprite _iconGun) {
		super(pX, pY, pTiledTextureRegion, vb);
		vBom = vb;
		iconBulletSpr = _iconGun;
		bulletNumber = _Number;
		// Punch
		punchHitSpr = new AnimatedSprite(this.getWidth() / 2 + 30, 22,
				res.playerPunchHitRegion, vBom);
		attachChild(punchHitSpr);
		punchHitSpr.setVisible(false);
		wallLeft = wLeft;
		wallRight = wRight;
		this.gameHUD = hud;
		mEngine = _engine;
		rect = new Rectangle(this.getWidth() / 2 - 20, 0, 40, this.getHeight(),
				vb);
		attachChild(rect);
		rect.setColor(Color.TRANSPARENT);
		// HEALTH RECTANGLE
		addBloodBgr();
		rectHealth = rectHealthBar;
		rectHealthSize = rectHealth.getWidth();
		// LEVEL GAME
		switch (Constant.LEVEL_GAME) {
		case 1:
			Speed = 5;
			break;
		case 2:
			Speed = 5.5f;
			break;
		case 3:
			Speed = 6;
			break;
		case 4:
			Speed = 6.5f;
			break;
		case 5:
			Speed = 7;
			break;
		case 6:
			Speed = 8;
			break;
		case 7:
			Speed = 8.5f;
			break;
		case 8:
			Speed = 9;
			break;
		case 9:
			Speed = 9.5f;
			break;
		case 10:
			Speed = 10;
			break;

		default:
			Speed = 10;
			break;
		}

	}

	/**
	 * Creates the overlay on the HUD, hidden at first; GotHit shows tile 2 briefly on damage and
	 * tile 1 on death.
	 */
	private void addBloodBgr() {
		bloodSpr = new AnimatedSprite(0, 0,
				res.gameSceneSplashGroundRegion, vBom);
		bloodSpr.setCurrentTileIndex(1);
		gameHUD.attachChild(bloodSpr);
		bloodSpr.setZIndex(100);
		bloodSpr.setVisible(false);
	}

	/**
	 * Only flips on a real change of facing, and flips punchHitSpr with the body so the effect
	 * faces the same way.
	 */
	public void turnLeft() {
		if (!isLeft) {
			isLeft = true;
			isRight = false;
			this.setFlippedHorizontal(true);
			punchHitSpr.setFlippedHorizontal(true);
		}

	}

	/**
	 * The running pose depends on the weapon. updateState runs only when a left run starts, so
	 * repeated calls keep the current animation going instead of restarting it, though preState is
	 * still overwritten each time.
	 */
	public void runLeft() {
		preState = currentState;
		switch (weapon) {
		case HIT:
			currentState = P_STATE.RUN_NORMAL;
			break;
		case GUN1:
			currentState = P_STATE.RUN_GUN_1;
			break;
		case GUN2:
			currentState = P_STATE.RUN_GUN_2;
			break;
		case GUN3:
			currentState = P_STATE.RUN_GUN_3;
			break;
		case GUN4:
			currentState = P_STATE.RUN_GUN_4;
			break;

		default:
			break;
		}
		isRunningRight = false;
		if (!isRunningLeft) {
			isRunningLeft = true;
			updateState();
		}
	}

	/**
	 * Same as runLeft(), but the caller gives the running state instead of taking it from the
	 * weapon.
	 */
	public void runLeft(P_STATE _state) {	
		preState = currentState;
		currentState = _state;

		isRunningRight = false;
		if (!isRunningLeft) {
			isRunningLeft = true;
			updateState();
		}
	}

	public void turnRight() {
		if (!isRight) {
			isRight = true;
			isLeft = false;
			this.setFlippedHorizontal(false);
			punchHitSpr.setFlippedHorizontal(false);
		}

	}

	public void runRight(P_STATE _state) {
		preState = currentState;
		currentState = _state;
		isRunningLeft = false;
		if (!isRunningRight) {
			isRunningRight = true;
			updateState();
		}
	}

	public void runRight() {
		preState = currentState;
		switch (weapon) {
		case HIT:
			currentState = P_STATE.RUN_NORMAL;
			break;
		case GUN1:
			currentState = P_STATE.RUN_GUN_1;
			break;
		case GUN2:
			currentState = P_STATE.RUN_GUN_2;
			break;
		case GUN3:
			currentState = P_STATE.RUN_GUN_3;
			break;
		case GUN4:
			currentState = P_STATE.RUN_GUN_4;
			break;

		default:
			break;
		}
		isRunningLeft = false;

		if (!isRunningRight) {
			isRunningRight = true;
			updateState();
		}
	}

	/**
	 * The animation is reset only when the player was not already standing.
	 */
	public void stay() {
		isRunningLeft = false;
		isRunningRight = false;
		if (currentState != P_STATE.STAY) {
			preState = currentState;
			currentState = P_STATE.STAY;
			updateState();
		}

	}	

	/**
	 * updateState plays frames 35 to 41 once with this as listener; onAnimationFinished then calls
	 * stopHit, which returns the player to STAY.
	 */
	public void makeHit() {
		
		SoundManager.playSound(res.makeHit, true, false);
		
		// Undoes the 1.25 scale that makeMultiShoot sets.
		punchHitSpr.setScale(1);
		if (isRight) {
			punchHitSpr.setPosition(this.getWidth() / 2 + 30, 22);
		} else {
			punchHitSpr.setPosition(-15, 22);
		}
		isRunningRight = false;
		isRunningLeft = false;
		preState = currentState;
		currentState = P_STATE.HIT;
		updateState();
	}
	

	public boolean isHit() {
		return currentState == P_STATE.HIT;
	}

	/**
	 * Clears the shoot and tool flags in Constant before going back to the idle pose.
	 */
	public void stopHit() {
		Constant.SHOOT_CONTROL_TOUCHED = false;
		Constant.TOOL_CONTROL_TOUCHED = false;
		stay();
	}
	
	public boolean isHitting(){
		return currentState == P_STATE.HIT;
	}

	/**
	 * Tests the previous pose, not the current one.
	 */
	public boolean isStayed() {
		return preState == P_STATE.STAY;
	}
	
	public void makeMultiShoot() {
		if(!isMultiShoot){
			if(isRight){
				// The flash goes 50 px past the centre when facing right, or 20 px left of the
				// sprite's origin when facing left.
				punchHitSpr.setPosition(this.getWidth() / 2 + 50, 20);
			}else{
				punchHitSpr.setPosition(-20, 20);
			}
			
			punchHitSpr.setScale(1.25f);
			isMultiShoot = true;
			preState = currentState;
			punchHitSpr.setVisible(true);
			// With two 100 ms frames, one bullet is added per loop, about every 200 ms. This
			// continues until SHOOT_CONTROL_TOUCHED is cleared, or the bullets run out, and
			// onManagedUpdate stops the animation. isMultiShoot stops a second listener from
			// being stacked.
			punchHitSpr.animate(new long[] { 100, 100 }, 1, 2, true,
					new IAnimationListener() {
	
						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {
						}
	
						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount, int pInitialLoopCount) {
							addBullet();
							// The last bullet puts the fists back, which ends the multi-shot.
							if (weapon == WEAPON.HIT) {
								isMultiShoot = false;
								Constant.SHOOT_CONTROL_TOUCHED = false;
							}
						}
	
						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {							
						}
	
						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
						}
	
					});
		}		
	}

 
	/**
	 * Shoot
	 */
	private void addBullet() {		
		// The decrement is guarded so the counter never goes negative, but a bullet is still
		// created when it is already zero.
		if (Constant.BULLET_NUMBER > 0) {
			Constant.BULLET_NUMBER--;
			bulletNumber.setText(String.valueOf(Constant.BULLET_NUMBER));
		}			

		Bullet bullet = new Bullet(0, 0, res.gameSceneBulletRegion, vBom,
				wallLeft, wallRight, mEngine);
		// The bullet is centred vertically on the flash in the player's local space; for example a
		// flash at y 20 and 40 high with a 10-high bullet gives y 20 + 20 - 5 = 35.
		bullet.setPosition(punchHitSpr.getX(), punchHitSpr.getY()
				+ punchHitSpr.getHeight() / 2 - bullet.getHeight() / 2);
		attachChild(bullet);
		bullet.setZIndex(100);
		// Applies the z-index of 100 so the bullet draws above the player's other children.
		sortChildren();
		// With WEAPON.HIT the bullet keeps whatever type it is created with.
		switch (weapon) {
		case HIT:
			break;
		case GUN1:
			bullet.setType(Bullet.BULLET_TYPE.GUN1);			
			break;
		case GUN2:			
			bullet.setType(Bullet.BULLET_TYPE.GUN2);			
			break;
		case GUN3:			
			bullet.setType(Bullet.BULLET_TYPE.GUN3);			
			break;
		case GUN4:			
			bullet.setType(Bullet.BULLET_TYPE.GUN4);			
			break;

		default:
			break;
		}
		bullet.setMove(bullet.getX(), bullet.getY(), isLeft);
		Constant.bulletList.add(bullet);				

		// When the ammo reaches zero, the counter is hidden and the player goes back to fists;
		// standing players stay standing and any other earlier pose becomes a normal run.
		if (Constant.BULLET_NUMBER <= 0) {
			// SHOW & CHANGE WEAPON
			iconBulletSpr.setVisible(false);
			bulletNumber.setVisible(false);
			// CHANGE POSE

			if (preState != Player.P_STATE.STAY) {
				currentState = P_STATE.RUN_NORMAL;
			} else {
				currentState = P_STATE.STAY;
			}
			weapon = WEAPON.HIT;
			updateState();
		}

	}

	public void getMoreBlood() {
		SoundManager.playSound(res.getBlood, true, false);
		// HEALTH rises by 20 and is capped at 100. The bar then shows HEALTH percent of its full
		// width.
		if (HEALTH < 100) {
			// For example 90 becomes 110 and is capped at 100. At full health the sound still
			// plays but nothing else changes.
			HEALTH += 20;
			if (HEALTH >= 100) {
				HEALTH = 100;
			}
			rectHealth.setWidth(rectHealthSize * HEALTH / 100);
		}

	}

	/**
	 * Fires one bullet per press: onAnimationStarted adds the bullet, and the end of the first
	 * loop clears SHOOT_CONTROL_TOUCHED, so the next onManagedUpdate stops and hides the flash.
	 */
	public void makeShoot() {
		if(isRight){
			punchHitSpr.setPosition(this.getWidth() / 2 + 50, 20);
		}else{
			punchHitSpr.setPosition(-20, 20);
		}
		
		preState = currentState;
		punchHitSpr.setVisible(true);

		// SOUND
		switch (weapon) {
		case HIT:
			break;
		case GUN1:
			SoundManager.playSound(res.gun2, true, false);
			break;
		case GUN2:
			SoundManager.playSound(res.gun1, true, false);
			break;
		case GUN3:
			SoundManager.playSound(res.gun3, true, false);
			break;
		case GUN4:
			SoundManager.playSound(res.gun4, true, false);
			break;

		default:
			break;
		}
		punchHitSpr.animate(new long[] { 100, 100 }, 1, 2, true,
				new IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {
						addBullet();
					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {

						Constant.SHOOT_CONTROL_TOUCHED = false;
					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {

					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {
						Constant.SHOOT_CONTROL_TOUCHED = false;
					}

				});
	}

	/**
	 * Only x changes; the sprite moves by the step stored by setMove.
	 */
	private void move() {
		this.setPosition(this.getX() + XGo, this.getY());
	}

	/**
	 * The step is sin(angle) times Speed, with the angle from Util.getAngle between the sprite's
	 * centre at pX, pY and the point pX, pY itself; for the same angle, left and right differ only
	 * in sign.
	 */
	public void setMove(float pX, float pY, boolean isToLeft) {
		XCenter = this.getWidth() / 2 + pX;
		YCenter = this.getHeight() / 2 + pY;
		float angle = (float) Util.getAngle(XCenter, YCenter, pX, pY);
		if (isToLeft)
			XGo = (float) (Math.sin(Math.toRadians(angle)) * Speed);
		else
			XGo = (float) (Math.sin(Math.toRadians(angle)) * -Speed);
	}
	

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// Movement needs the move control held, the game running, and the player alive.
		if (Constant.MOVE_CONTROL_TOUCHED
				&& (Constant.gSTATE == Constant.GAME_STATE.GAME_RUN)) {
			if(!isDied()){
				move();
			}			
		}
		
		// This runs every frame, and it is what ends a looping multi-shot or a single shot.
		if (!Constant.SHOOT_CONTROL_TOUCHED){
			punchHitSpr.stopAnimation();
			punchHitSpr.setVisible(false);
		}	
		super.onManagedUpdate(pSecondsElapsed);
	}

	public boolean isRightDirection() {
		return isRight;
	}

	/**
	 * Each durations array must hold one entry per frame in its range; for example 48 to 72 is 25
	 * frames and 110 to 128 is 19, all 25 ms each.
	 */
	private void updateState() {
		switch (currentState) {
		case RUN_GUN_1:
			punchHitSpr.setVisible(false);
			final long[] speedGun1 = new long[25];
			Arrays.fill(speedGun1, 25);
			animate(speedGun1, 48, 72, true);
			break;
		case RUN_GUN_2:
			punchHitSpr.setVisible(false);
			final long[] speedGun2 = new long[25];
			Arrays.fill(speedGun2, 25);
			animate(speedGun2, 79, 103, true);
			break;
		case RUN_GUN_3:
			punchHitSpr.setVisible(false);
			final long[] speedGun3 = new long[19];
			Arrays.fill(speedGun3, 25);
			animate(speedGun3, 110, 128, true);
			break;
		case RUN_GUN_4:
			punchHitSpr.setVisible(false);
			final long[] speedGun4 = new long[25];
			Arrays.fill(speedGun4, 25);
			animate(speedGun4, 140, 164, true);
			break;
		// With fists the idle loop is frames 0 to 3 at 150 ms each. With a gun the sprite freezes
		// on the tile just before that gun's run range, chosen by preState; if preState is not a
		// gun run state, the current animation is left as it is.
		case STAY:
			
			punchHitSpr.setVisible(false);
			if (weapon == WEAPON.HIT) {// NORMAL
				final long[] speedStay = new long[4];
				Arrays.fill(speedStay, 150);
				animate(speedStay, 0, 3, true);
			} else {// GUN					
				switch (preState) {
				case RUN_GUN_1:
					stopAnimation();
					setCurrentTileIndex(47);
					break;
				case RUN_GUN_2:
					stopAnimation();
					setCurrentTileIndex(78);
					break;
				case RUN_GUN_3:
					stopAnimation();
					setCurrentTileIndex(109);
					break;
				case RUN_GUN_4:
					stopAnimation();
					setCurrentTileIndex(139);
					break;

				default:
					break;
				}
			}
			break;
		case RUN_NORMAL:			
			punchHitSpr.setVisible(false);
			final long[] speedRun = new long[25];
			Arrays.fill(speedRun, 25);
			animate(speedRun, 4, 28, true);
			break;
		// Plays once, without looping, so onAnimationFinished fires and ends the punch.
		case HIT:
			punchHitSpr.setVisible(false);
			final long[] speedHit = new long[7];
			Arrays.fill(speedHit, 25);
			animate(speedHit, 35, 41, false, this);
			break;
		case HURT:
			stopAnimation();
			break;
		// Stops the frames and tips the body over toward the side it faces.
		case DIE:
			stopAnimation();
			setScroll(isLeft);
			break;		

		default:
			break;
		}
	}
	
	public boolean isDied(){
		return currentState == P_STATE.DIE;
	}

	/**
	 * Over 2 seconds the sprite turns from its current rotation to that rotation minus 90 when
	 * isLeft is true, or plus 90 otherwise. It then drops 30 px, and 0.5 seconds later the overlay
	 * is hidden and the game ends, about 2.5 seconds after death.
	 */
	public void setScroll(boolean isLeft) {
		int rotation;
		if (isLeft) {
			rotation = 90;
		} else {
			rotation = -90;
		}
		RotationModifier move = new RotationModifier(2, this.getRotation(),
				this.getRotation() - rotation, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}					

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {						
						setY(getY() + 30);
						registerUpdateHandler(new TimerHandler(0.5f,
								new ITimerCallback() {
									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {
										bloodSpr.setVisible(false);
										Constant.gSTATE = Constant.GAME_STATE.GAME_OVER;
										unregisterUpdateHandler(pTimerHandler);
									}
								}));
					}

				});
		this.registerEntityModifier(move);
		move.setAutoUnregisterWhenFinished(true);
	}

	public void GotHit(int damage) {
		HEALTH -= damage;
		// Hurt :((
		if (HEALTH <= 0) {
			// Death empties the bar, shows overlay tile 1 and switches to DIE, which starts
			// setScroll.
			rectHealth.setWidth(0);
			bloodSpr.setCurrentTileIndex(1);
			bloodSpr.setVisible(true);
			currentState = P_STATE.DIE;
			updateState();
		} else {
			// The bar shrinks by damage percent of its full width. For example, a 200 px bar
			// hit for 15 loses 30 px.
			rectHealth
					.setWidth(rectHealth.getWidth() - rectHealthSize * damage
							/ 100);

			// Flashes overlay tile 2 for 0.25 s; the check is skipped while the overlay is
			// showing, so repeated hits never stack timers.
			if (!bloodSpr.isVisible()) {
				bloodSpr.setCurrentTileIndex(2);
				bloodSpr.setVisible(true);
				registerUpdateHandler(new TimerHandler(0.25f,
						new ITimerCallback() {
							@Override
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								bloodSpr.setVisible(false);
								unregisterUpdateHandler(pTimerHandler);
							}
						}));
			}

		}
	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		// Ends a punch by clearing the controls and standing; other states ignore the end of an
		// animation.
		switch (currentState) {
		case HIT:
			stopHit();
			break;

		default:
			break;
		}
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {
		switch (currentState) {
		case HIT:
			if (pNewFrameIndex == 6) {
				punchHitSpr.setCurrentTileIndex(0);
				HIT_OK = true;
			} else
				HIT_OK = false;
			break;

		default:
			break;
		}
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {

	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
			int pInitialLoopCount) {

	}	

	/**
	 * Reads weapon and Constant.BULLET_NUMBER but sets neither, so the caller must set both before
	 * calling.
	 */
	public void changeWeapon() {	
		
		SoundManager.playSound(res.getGun, true, false);
		
		Constant.SHOOT_CONTROL_TOUCHED = false;
		Constant.TOOL_CONTROL_TOUCHED = false;
		// Wait To Shoot
		preState = currentState;

		bulletNumber.setText(String.valueOf(Constant.BULLET_NUMBER));
		if (!bulletNumber.isVisible()) {
			iconBulletSpr.setVisible(true);
			bulletNumber.setVisible(
					true);
		}

		// CHANGE POSE
		if (preState == P_STATE.STAY) {
			switch (weapon) {
			case HIT:
				preState = P_STATE.RUN_NORMAL;
				break;
			case GUN1:
				preState = P_STATE.RUN_GUN_1;
				break;
			case GUN2:
				preState = P_STATE.RUN_GUN_2;
				break;
			case GUN3:
				preState = P_STATE.RUN_GUN_3;
				break;
			case GUN4:
				preState = P_STATE.RUN_GUN_4;
				break;

			default:
				break;
			}
			currentState = P_STATE.STAY;
		} else {
			// A moving player switches straight to the running pose for the new weapon.
			switch (weapon) {
			case HIT:
				currentState = P_STATE.RUN_NORMAL;
				break;
			case GUN1:
				currentState = P_STATE.RUN_GUN_1;
				break;
			case GUN2:
				currentState = P_STATE.RUN_GUN_2;
				break;
			case GUN3:
				currentState = P_STATE.RUN_GUN_3;
				break;
			case GUN4:
				currentState = P_STATE.RUN_GUN_4;
				break;

			default:
				break;
			}
		}
		updateState();

	}
}
