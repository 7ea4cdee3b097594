/*
 * Saves player progress and the sound toggle in the private SharedPreferences file "KRIS_KUNGFU".
 * Level and score are written only when they beat the stored value, so each keeps a best. The
 * getters return a default when a key has never been written.
 */
package com.sybevio.kungfubattle.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.sybevio.kungfubattle.manager.ResourceManager;
import com.sybevio.kungfubattle.util.Constant;

/**
 * Every method dereferences res.activity, so it must be non-null before any call here.
 */
public class MData {
	/**
	 * Fetched once, when the class loads.
	 */
	private static ResourceManager res = ResourceManager.getInstance();

	public static void saveLevel(int mLevel) {
		// For example, with 3 stored, saveLevel(2) writes nothing and saveLevel(4) stores 4;
		// because the default is 1, saveLevel(1) on a fresh install also writes nothing.
		if (mLevel > getLevel()) {

			SharedPreferences mPrefs = res.activity.getSharedPreferences(
					"KRIS_KUNGFU", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = mPrefs.edit();
			editor.putInt("LEVEL", mLevel);
			// commit writes synchronously, blocking the caller until the write finishes.
			editor.commit();
		}
	}

	public static int getLevel() {
		SharedPreferences mPrefs = res.activity.getSharedPreferences(
				"KRIS_KUNGFU", Context.MODE_PRIVATE);
		return mPrefs.getInt("LEVEL", 1);
	}

	public static void saveScore(int mHighScore) {
		if (mHighScore > getScore()) {
			SharedPreferences mPrefs = res.activity.getSharedPreferences(
					"KRIS_KUNGFU", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = mPrefs.edit();
			editor.putInt("SCORE", mHighScore);
			editor.commit();
		}
	}

	public static int getScore() {
		SharedPreferences mPrefs = res.activity.getSharedPreferences(
				"KRIS_KUNGFU", Context.MODE_PRIVATE);
		// The default of 0 means any positive first score is saved.
		return mPrefs.getInt("SCORE", 0);
	}
	
	public static void saveSoundSetting() {

			SharedPreferences mPrefs = res.activity.getSharedPreferences(
					"KRIS_KUNGFU", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = mPrefs.edit();
			// Stores whatever Constant.SOUND_ON holds now, so callers must update that flag before
			// calling this.
			editor.putBoolean("SOUND_ON",Constant.SOUND_ON);
			editor.commit();
		
	}

	public static boolean getSoundSetting() {
		SharedPreferences mPrefs = res.activity.getSharedPreferences(
				"KRIS_KUNGFU", Context.MODE_PRIVATE);
		// Sound counts as on until a setting has been saved.
		return mPrefs.getBoolean("SOUND_ON", true);
	}
}
