/*
 * An enemy sprite that chases the player along the x axis, attacks while touching the player,
 * takes punch and bullet damage, and on death is knocked back, removed and counted toward the
 * level goal. Each frame, onManagedUpdate picks a direction through setMove, steps by XGo through
 * move(), switches to the looping attack animation on contact, and scans the shared bullet list.
 * eState, MOVE and HEALTH carry the state between frames. Death runs setDie, then rotateDie's jump
 * and timer, then selfDestroy, which updates the shared kill counter, kill text and level bar, and
 * removes the enemy from Constant.enemyList.
 */
package com.sybevio.kungfubattle.entities;

import com.sybevio.kungfubattle.manager.ResourceManager;
import com.sybevio.kungfubattle.manager.SoundManager;
import com.sybevio.kungfubattle.util.Constant;
import com.sybevio.kungfubattle.util.Util;

import java.util.Arrays;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class Enemy extends AnimatedSprite{

	/**
	 * Horizontal pixels moved per update; the constructor overwrites it by enemy type.
	 */
	private float Speed = 3.0f;
	private float XCenter,YCenter;
	/**
	 * Signed x step per update, set in setMove and applied by move().
	 */
	private float XGo;
	
	/**
	 * Self reference used inside the anonymous listeners; the cleanup runnable in selfDestroy sets
	 * it to null.
	 */
	private Enemy instance = this;
	/**
	 * True while chasing; cleared on contact with the player and on death, so move() stops being
	 * called.
	 */
	private boolean MOVE=false;
	private ResourceManager res = ResourceManager.getInstance();
	
	private Player mPlayer;
	
	public enum E_TYPE{
		TYPE_1,
		TYPE_2,
		TYPE_3,
		TYPE_4,
		TYPE_5
	}
	
	public Rectangle rect;
	
	/**
	 * Current health. REAL_HEALTH keeps the starting value so that bullet damage stays a fixed
	 * share of full health as HEALTH falls.
	 */
	private float HEALTH = 3.0f;
	private float REAL_HEALTH=HEALTH;
	public E_TYPE eType = E_TYPE.TYPE_1;
	private enum E_STATE{
		STAY,
		RUN,
		HURT,
		DIE
	}
	private E_STATE eState = E_STATE.STAY;
	
	private AnimatedSprite bloodSpr;
	
	//leftDirection
	private boolean  runningLeft = false;
	private boolean runningRight = true;
	
	private Engine mEngine;
	private Text totalKillText;
	private Sprite totalKillSpr;
	
	private Sprite rectLevel;
	/**
	 * Full width of the level progress bar when the enemy is built; each kill removes
	 * rectLevelSize/SCORE_PASS_LEVEL from the bar.
	 */
	private float rectLevelSize;
	
	public Enemy(float pX, float pY,float w,float h, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager
			,Engine _engine, Player player,Text _totalKillText, Sprite _totalKillSpr,Sprite _rectLevel,E_TYPE type) {
		super(pX, pY,w,h, pTiledTextureRegion, pVertexBufferObjectManager);
		
		rectLevel = _rectLevel;
		rectLevelSize = rectLevel.getWidth();
		
		eType = type;
		
		// The type sets health and speed, for example TYPE_5 gets 8 health and speed 5.
		// REAL_HEALTH is reset to match, so bullet damage scales with each type's full health.
		switch(eType){
		case TYPE_1:
			HEALTH = 3.0f;
			REAL_HEALTH = HEALTH;
			Speed = 3.0f;
			break;
		case TYPE_2:
			HEALTH = 4.0f;
			REAL_HEALTH = HEALTH;
			Speed = 4.0f;
			break;
		case TYPE_3:
			HEALTH = 5.0f;
			REAL_HEALTH = HEALTH;
			Speed = 5.0f;
			break;
		case TYPE_4:
			HEALTH = 6.0f;
			REAL_HEALTH = HEALTH;
			Speed = 4.0f;
			break;
		case TYPE_5:
			HEALTH = 8.0f;
			REAL_HEALTH = HEALTH;
			Speed = 5.0f;
			break;
		}
		
		mEngine = _engine;
		
		mPlayer = player;
		
		// A 40 px wide hitbox centred across the sprite at full height, made transparent; it is
		// used for contact with the player, punches and bullets.
		rect = new Rectangle(getWidth()/2.0f-20,
				0,40,getHeight(),pVertexBufferObjectManager);
		attachChild(rect);
		rect.setColor(Color.TRANSPARENT);
		
		bloodSpr = new AnimatedSprite(0, 0,
				res.gameSceneEnemyBloodRegion, pVertexBufferObjectManager);
		// Only the starting spot; setMove later moves the blood sprite's x to 70 or -10 to match
		// the facing.
		bloodSpr.setPosition(bloodSpr.getWidth(), bloodSpr.getHeight()/2.0f);
		attachChild(bloodSpr);
		bloodSpr.setVisible(false);
		
		totalKillText = _totalKillText;
		totalKillSpr = _totalKillSpr;
		
	}

	private void move(){
		setX(getX() + XGo);
	}
	
	/**
	 * The step size is Speed times the sine of the angle Util.getAngle returns between the sprite
	 * centre and (pX, pY). isToLeft picks the flip, the blood offset and whether Speed is negated.
	 */
	public void setMove(float pX, float pY, boolean isToLeft) {
		if(eState == E_STATE.STAY){
			stopAnimation();
		}
		XCenter = getWidth()/2.0f + pX;
		YCenter = getHeight()/2.0f + pY;
		float angle = (float) Util.getAngle(XCenter, YCenter, pX, pY);
		if(isToLeft){
			setFlippedHorizontal(false);
			bloodSpr.setFlippedHorizontal(false);
			bloodSpr.setX(70.0f);
			XGo = (float) (Math.sin(Math.toRadians(angle)) * Speed);
		}else{
			setFlippedHorizontal(true);
			bloodSpr.setFlippedHorizontal(true);
			bloodSpr.setX(-10.0f);
			XGo = (float) (Math.sin(Math.toRadians(angle)) * -Speed);
		}
		
		// Only the first call while not moving switches to RUN and starts the run animation. Later
		// calls only change the facing and the step.
		if (!MOVE) {
			eState = E_STATE.RUN;
			updateState();
			MOVE = true;
		}
		
	}
	
	/**
	 * Restarts the animation to match eState: STAY plays the attack loop and RUN plays the run
	 * loop.
	 */
	private void updateState() {
		
		switch (eState) {
		case STAY:
			{
				stopAnimation();
				long speed[] ;
				int start,end;
				// Each durations array must have end-start+1 entries: 9 for frames 32–40 and 19
				// for frames 26–44.
				if(eType==E_TYPE.TYPE_1 || eType == E_TYPE.TYPE_2 || eType == E_TYPE.TYPE_3){
					speed = new long[]{100,100,100,40,40,40,40,40,40};
					start = 32;
					end = 40;
				}else{
					speed = new long[]{40,40,40,40,40,40,40,10,10,10,10,10,10,10,10,10,10,10,10};
					start = 26;
					end = 44;
				}
				animate(speed, start, end, true,new IAnimationListener() {
					
					@Override
					public void onAnimationStarted(AnimatedSprite paramAnimatedSprite,
							int paramInt) {
						
					}
					
					@Override
					public void onAnimationLoopFinished(AnimatedSprite paramAnimatedSprite,
							int paramInt1, int paramInt2) {
						
						// Each finished attack loop takes 10 from the player, so damage follows
						// the animation's timing; once the player is dead the loop stops.
						mPlayer.GotHit(10);
						if(mPlayer.isDied())
							stopAnimation();
					}
					
					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite paramAnimatedSprite, int paramInt1, int paramInt2) {
						
					}
					
					@Override
					public void onAnimationFinished(AnimatedSprite paramAnimatedSprite) {
						
					}
				});
			}
			break;
		case RUN:
			if(eType==E_TYPE.TYPE_1 || eType == E_TYPE.TYPE_2 || eType == E_TYPE.TYPE_3){
				// There are 25 durations of 40 ms each for frames 3–27.
				long[] RUN_ANIMATE_RIGHT = new long[]{40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40};
				animate(RUN_ANIMATE_RIGHT, 3,27, true);
			}else{
				long[] RUN_ANIMATE_RIGHT = new long[25];
				Arrays.fill(RUN_ANIMATE_RIGHT, 40);
				animate(RUN_ANIMATE_RIGHT, 1,25, true);
			}
			break;
		}
	}

	/**
	 * Adds one to the global kill count and shows it, pulses the kill icon from 1.75 to 1 scale
	 * over 0.15 s, and shrinks the level bar.
	 */
	private void selfDestroy(){
		Constant.TOTAL_KILL++;
		totalKillText.setText(""+Constant.TOTAL_KILL);
		ScaleModifier ScaleUp = new ScaleModifier(0.15f, 1.75f, 1.00f);
		// For example, with a 200 px bar and SCORE_PASS_LEVEL of 20, each kill removes 10 px.
		rectLevel.setWidth(rectLevel.getWidth() - rectLevelSize/Constant.SCORE_PASS_LEVEL);
		totalKillSpr.registerEntityModifier(ScaleUp);
		mEngine.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				totalKillText = null;
				Util.cleanEntity(instance);
				instance = null;
				// The level passes once kills reach the threshold while the player is alive.
				// Setting the width to 0 leaves the bar empty even if repeated float subtraction
				// left a remainder.
				if(Constant.TOTAL_KILL>=Constant.SCORE_PASS_LEVEL && !mPlayer.isDied()){
					rectLevel.setWidth(0);
					Constant.gSTATE = Constant.GAME_STATE.GAME_PASS_LEVEL;
				}
			}
		});
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Chasing, contact and punch handling run only while the enemy is alive and the game is
		// running; the bullet scan below runs regardless.
		if(eState != E_STATE.DIE && Constant.gSTATE == Constant.GAME_STATE.GAME_RUN){
			// While facing left, the enemy turns right once it is left of the player.
			if(runningLeft){
				if((mPlayer.isRight && getX() < mPlayer.getX()) || (mPlayer.isLeft && getX()<mPlayer.getX())){
					setMove(getX(), getY(), false);
					runningLeft = false;
					runningRight = true;
				}
				
			}
			if((!MOVE && (mPlayer.isRight && getX()< mPlayer.getX()-50))||mPlayer.isLeft && getX() < mPlayer.getX()-50){
				setMove(getX(), getY(), false);
				MOVE = true;
			}
				
			// While facing right, the enemy turns left once it is right of the player.
			if(runningRight){
				if((mPlayer.isRight && getX() > mPlayer.getX()) || (mPlayer.isLeft && getX()>mPlayer.getX())){
					setMove(getX(), getY(), true);
					runningLeft = true;
					runningRight = false;
				}
				
			}
			if((!MOVE && (mPlayer.isRight && getX()> mPlayer.getX()+50))||mPlayer.isLeft && getX() > mPlayer.getX()+50){
				setMove(getX(), getY(), true);
				MOVE = true;
			}
						
			if(MOVE){
				move();
			}
			// Contact while running stops movement and switches to STAY, which starts the attack
			// loop.
			if(instance.rect.collidesWith(mPlayer.rect) && eState == E_STATE.RUN){
				MOVE = false;
				eState = E_STATE.STAY;
				updateState();
				
			}
			// A punch counts only while punchHitSpr is hidden. hurtByHit shows it for the length
			// of the blood animation, so one punch is not applied on every frame.
			if(mPlayer.isHit() && instance.rect.collidesWith(mPlayer.punchHitSpr)
					&& !mPlayer.punchHitSpr.isVisible()){
				hurtByHit();
			}
			
		}
		
		if(!Constant.bulletList.isEmpty()){
			// At most one bullet is handled per frame: after remove(j) the loop breaks, so the
			// shifted indices are never read.
			for(int j=0;j<Constant.bulletList.size();j++){
				Bullet b = Constant.bulletList.get(j);
				if(b.collidesWith(rect)){
					b.destroy();
					Constant.bulletList.remove(j);
					switch(b.bTYPE){
					case GUN1:
						// With TYPE_1 (REAL_HEALTH 3): GUN1 takes 0.75, so 4 hits kill. GUN2 needs
						// 3 hits, GUN3 needs 2, and GUN4 takes all remaining health in one.
						hurtByBullet(REAL_HEALTH/4.0f);
						break;
					case GUN2:
						hurtByBullet(REAL_HEALTH/3.0f);
						break;
					case GUN3:
						hurtByBullet(REAL_HEALTH/2.0f);
						break;
					case GUN4:
						// Passing the current HEALTH always brings health to exactly zero.
						hurtByBullet(HEALTH);
						break;
					}
					break;
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	
	
	/**
	 * Rotates by 90 degrees over 0.75 s: isLeft gives current+90, otherwise current-90.
	 */
	public void setScroll(boolean isLeft){
		int rotation ;
		if(isLeft)
			rotation = -90;
		else rotation = 90;
		
		RotationModifier move =  new RotationModifier(0.75f, getRotation(), getRotation() - rotation);
		registerEntityModifier(move);
		move.setAutoUnregisterWhenFinished(true);
	}
	
	
	
	private void hurtByHit(){
		// Damage is dealt only when the blood animation ends, and only if the player's HIT_OK is
		// set then and a bullet has not killed the enemy meanwhile.
		if(HEALTH>0 && !bloodSpr.isAnimationRunning()){
			// Plays frames 0–2 at 25 ms each, once. The start and finish callbacks mark the punch
			// as in progress.
			bloodSpr.animate(new long[]{25,25,25}, 0,2, false,new IAnimationListener() {
				
				@Override
				public void onAnimationStarted(AnimatedSprite animatedSprite, int index) {
					mPlayer.punchHitSpr.setVisible(true);
					bloodSpr.setVisible(true);
				}
				
				@Override
				public void onAnimationLoopFinished(AnimatedSprite animatedSprite, int loopCount,
						int initialLoopCount) {
					
				}
				
				@Override
				public void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex,
						int newFrameIndex) {
					
				}
				
				@Override
				public void onAnimationFinished(AnimatedSprite animatedSprite) {
					if(mPlayer.HIT_OK && HEALTH>0){
						// A punch removes 1 or 2 whole points.
						int damage = MathUtils.random(1, 2);
						// For example, TYPE_1 at 3 health hit for 2 drops to 1 and lives; a second
						// hit of 1 or more brings it to 0 or below and calls setDie.
						HEALTH-=damage;
						if(HEALTH<=0)
							setDie();
					}
					mPlayer.punchHitSpr.setVisible(false);
					bloodSpr.setVisible(false);
				}
			});
		}
	}
	
	/**
	 * Sets DIE first, so onManagedUpdate stops chasing and punch checks; the HEALTH>0 guards block
	 * further damage.
	 */
	private void setDie(){
		eState = E_STATE.DIE;
		instance.stopAnimation();
		MOVE = false;	
		// The knockback direction follows the facing recorded in runningLeft.
		rotateDie(runningLeft);
		SoundManager.playSound(res.enemyDie, true, false);
	}
	
	/**
	 * Bullet damage applies at once, unlike a punch. The blood animation starts only if one is not
	 * already playing.
	 */
	private void hurtByBullet(float takeBlood){
		if(HEALTH>0){
			HEALTH-=takeBlood;
			if(HEALTH<=0)
				setDie();
			if(!bloodSpr.isAnimationRunning())
			bloodSpr.animate(new long[]{25,25,25}, 0,2, false,new IAnimationListener() {
				
				@Override
				public void onAnimationStarted(AnimatedSprite animatedSprite, int index) {
					bloodSpr.setVisible(true);
				}
				
				@Override
				public void onAnimationLoopFinished(AnimatedSprite animatedSprite, int loopCount,
						int initialLoopCount) {
					
				}
				
				@Override
				public void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex,
						int newFrameIndex) {
					
				}
				
				@Override
				public void onAnimationFinished(AnimatedSprite animatedSprite) {
					bloodSpr.setVisible(false);
				}
			});
		}
	}
	
	/**
	 * Jumps 150 px opposite to the direction it was facing over 0.5 s, ending 40 px lower with a
	 * 30 px jump height, while setScroll rotates it. After landing, a 0.5 s timer runs
	 * selfDestroy, removes it from enemyList and unregisters itself.
	 */
	private void rotateDie(final boolean isLeftDirection){
		float newX;
		
		if(isLeftDirection)
			newX = getX()+150;
		else newX = getX() - 150;
		JumpModifier move = new JumpModifier(0.5f, getX(), newX, getY(), getY() + 40, 30,
				new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				setScroll(isLeftDirection);
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						selfDestroy();
						Constant.enemyList.remove(instance);
						unregisterUpdateHandler(pTimerHandler);
					}
				}));
			}
		});
		move.setAutoUnregisterWhenFinished(true);
		registerEntityModifier(move);
		
		
	}

}
