/*
 * A sprite that, once launched, steps sideways on every engine update until it touches the wall on
 * the side it travels toward, then removes and cleans itself up on the update thread. Motion is
 * frozen while the game state is GAME_OVER or GAME_PAUSE. Damage, the type string and the type
 * enum are plain values that callers set and read.
 */
package com.sybevio.kungfubattle.entities;

import com.sybevio.kungfubattle.util.Constant;
import com.sybevio.kungfubattle.util.Util;

import org.andengine.engine.Engine;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bullet extends Sprite {

	public enum BULLET_TYPE {
		GUN1, GUN2, GUN3, GUN4
	}

	private float XCenter, YCenter;
	private int Damage;
	/**
	 * Default kept until setBulletType is called; separate from the bTYPE enum.
	 */
	private String BulletType = "none";
	private final float Speed = 50;
	private boolean MOVE = false, isLEFT = false;
	private Rectangle wallLeft, wallRight;
	private Engine mEngine;

	public BULLET_TYPE bTYPE = BULLET_TYPE.GUN1;

	public Bullet(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			Rectangle wLeft, Rectangle wRight, Engine _engine) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.setVisible(true);
		wallLeft = wLeft;
		wallRight = wRight;
		mEngine = _engine;
	}

	public void setType(BULLET_TYPE type) {
		bTYPE = type;
	}

	public void move() {
		// The step is fixed per update and ignores elapsed time, so the speed depends on the frame
		// rate.
		this.setPosition(this.getX() + XGo, this.getY());
	}

	private float XGo;

	public void setMove(float xGo, float yGo, boolean isToLeft) {
		// Only the first call fixes the direction and step; later calls are ignored.
		if (!MOVE) {
			this.XCenter = xGo + this.getWidth() / 2;
			this.YCenter = yGo + this.getHeight() / 2;
			float myangle = (float) Util.getAngle(XCenter, YCenter, xGo, yGo);
			if (isToLeft) {
				isLEFT = true;
				this.setFlippedHorizontal(true);
				// Because |sin| is at most 1, the step's size is at most Speed, which is 50 units
				// per update; the sign is reversed between the two directions.
				XGo = (float) (Speed * Math.sin(Math.toRadians(myangle)));

			} else {
				isLEFT = false;
				this.setFlippedHorizontal(false);
				XGo = (float) (-Speed * Math.sin(Math.toRadians(myangle)));
			}
			MOVE = true;
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (MOVE) {
			if (Constant.gSTATE != Constant.GAME_STATE.GAME_OVER
					&& Constant.gSTATE != Constant.GAME_STATE.GAME_PAUSE) {
				if (isLEFT) {
					// Only the wall on the side of travel is tested; a null wall means the bullet
					// is never stopped there.
					if (wallLeft != null)
						if (collidesWith(wallLeft)) {
							selfDestroy();
						}
				} else {
					if (wallRight != null) {
						if (collidesWith(wallRight)) {
							selfDestroy();
						}
					}
				}

				// move still runs after a hit, because the removal is only queued and happens on a
				// later pass of the update thread.
				move();
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public void destroy() {
		selfDestroy();
	}

	private void selfDestroy() {
		// Deferred to the update thread so the bullet is not detached while its parent is
		// iterating over its children.
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Bullet.this.detachSelf();
				Bullet.this.reset();
				Util.cleanEntity(Bullet.this);
			}
		});
	}

	public int getBulletDamage() {
		return Damage;
	}

	public String getBulletType() {
		return BulletType;
	}

	public void setBulletDamage(int damage) {
		Damage = damage;
	}

	public void setBulletType(String bulletType) {
		this.BulletType = bulletType;
	}

}
