/*
 * Holds the live game state as public static fields that scenes, entities and tests read and write
 * directly. It covers the sound setting, the level and its kill target, the kill and bullet
 * counts, the touch-control flags and the run state. It also holds the screen metrics and the
 * lists of live bullets, tools and enemies.
 */
package com.sybevio.kungfubattle.util;

import android.util.DisplayMetrics;

import com.sybevio.kungfubattle.entities.Bullet;
import com.sybevio.kungfubattle.entities.Enemy;
import com.sybevio.kungfubattle.entities.GunTool;

import java.util.ArrayList;

/**
 * Game state shared by the scenes and entities; GameScene resets it each time a fight starts.
 */
public class Constant {

	public enum GAME_STATE {
		GAME_RUN, GAME_PAUSE, GAME_PASS_LEVEL, GAME_OVER
	}

	public static boolean SOUND_ON = true;
	public static int LEVEL_GAME = 1;
	/**
	 * Kills needed to pass the level; the tests expect 30 at level 1 and 60 at level 2.
	 */
	public static int SCORE_PASS_LEVEL = 30;
	public static int TOTAL_KILL = 0;
	public static int BULLET_NUMBER = 0;

	public static boolean MOVE_CONTROL_TOUCHED = false;
	public static boolean MOVE_LEFT = false;
	public static boolean MOVE_RIGHT = false;
	public static boolean SHOOT_CONTROL_TOUCHED = false;
	public static boolean TOOL_CONTROL_TOUCHED = false;

	public static GAME_STATE gSTATE = GAME_STATE.GAME_RUN;
	public static DisplayMetrics metrics;

	public static ArrayList<Bullet> bulletList = new ArrayList<Bullet>();
	public static ArrayList<GunTool> toolList = new ArrayList<GunTool>();
	/**
	 * Tests pad this list with nulls to stop spawning, so any code that walks it must allow null
	 * entries.
	 */
	public static ArrayList<Enemy> enemyList = new ArrayList<Enemy>();
}
