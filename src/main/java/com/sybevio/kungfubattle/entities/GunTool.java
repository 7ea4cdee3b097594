/*
 * A pickup sprite that, while it overlaps the player's hitbox and Constant.TOOL_CONTROL_TOUCHED is
 * set, arms the player or restores health, then removes itself. The type defaults to GUN1 and is
 * set with setType; each gun type sets the player's weapon and the shared bullet count.
 */
package com.sybevio.kungfubattle.entities;

import com.sybevio.kungfubattle.util.Constant;
import com.sybevio.kungfubattle.util.Util;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GunTool extends AnimatedSprite{

	public  static enum T_TYPE{
		GUN1,
		GUN2,
		GUN3,
		GUN4,
		BLOOD
	}
	private T_TYPE type = T_TYPE.GUN1;
	private Player mPlayer;
	private Engine mEngine;
	
	public GunTool(float pX, float pY,float w,float h, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			Engine _engine, Player _pl) {
		super(pX, pY,w,h, pTiledTextureRegion, pVertexBufferObjectManager);
		mEngine = _engine;
		mPlayer = _pl;
	}
	
	/**
	 * Detachment, reset and cleanup are queued with runOnUpdateThread, so they run outside the
	 * scene's current update pass instead of inside this entity's own onManagedUpdate.
	 */
	public void selfDestroy(){
		mEngine.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				detachSelf();
				reset();
				Util.cleanEntity(GunTool.this);
			}
		});
	}
	
	public void setType(T_TYPE _type){
		type = _type;
		
	}
	
	public T_TYPE getType(){
		return type;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// With no player, the pickup never triggers.
		if(mPlayer!=null)
		if(collidesWith(mPlayer.rect) && Constant.TOOL_CONTROL_TOUCHED){
			switch(type){
			case GUN1:
				mPlayer.weapon = Player.WEAPON.GUN1;
				Constant.BULLET_NUMBER = 12;
				break;
			case GUN2:
				mPlayer.weapon = Player.WEAPON.GUN2;
				Constant.BULLET_NUMBER = 25;
				break;
			case GUN3:
				mPlayer.weapon = Player.WEAPON.GUN3;
				Constant.BULLET_NUMBER = 30;
				break;
			case GUN4:
				mPlayer.weapon = Player.WEAPON.GUN4;
				Constant.BULLET_NUMBER = 20;
				break;
			case BLOOD:
				mPlayer.getMoreBlood();
				break;
			
			}
			// Health pickups leave the current weapon unchanged; only gun pickups call
			// changeWeapon.
			if(type!=T_TYPE.BLOOD)
				mPlayer.changeWeapon();
			selfDestroy();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
