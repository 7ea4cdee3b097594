/*
 * Drives whole fights through touch input to check the level start, running, enemy attacks,
 * punching, tool drops and gun fire. Each test calls launch or play from GameTestBase, then mixes
 * taps at camera coordinates with idle periods that advance game time. It reads private scene
 * fields by reflection. The seeded random generator keeps spawns and drops repeatable, and
 * blockSpawns keeps new enemies away where a test needs a quiet field.
 */
package com.sybevio.kungfubattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.sybevio.kungfubattle.entities.Bullet;
import com.sybevio.kungfubattle.entities.Enemy;
import com.sybevio.kungfubattle.entities.GunTool;
import com.sybevio.kungfubattle.entities.Player;
import com.sybevio.kungfubattle.manager.ResourceManager;
import com.sybevio.kungfubattle.util.Constant;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class FightTest extends GameTestBase {

	/** Walks to the next gun dropped and holds the tool button on it. */
	GunTool arm() {
		// Standing under the gun's horizontal centre puts the player on the spot where it lands.
		GunTool gun = droppedTool(true);
		walkTo(gun.getX() + gun.getWidth() / 2);
		// Waits, for at most ten seconds, until the gun reaches the ground at y 300, then presses
		// and releases the tool button at (755, 303).
		for (int i = 0; i < 100 && gun.getY() < 300; i++) {
			idle(0.1);
		}
		touch(MotionEvent.ACTION_DOWN, 755, 303);
		idle(0.1);
		touch(MotionEvent.ACTION_UP, 755, 303);
		return gun;
	}

	@Test
	public void fightStartsFromTheSavedLevel() {
		launch();
		// The level is saved after launch but before Play, so the fight picks it up when its scene
		// is built.
		activity.getSharedPreferences("KRIS_KUNGFU", 0).edit().putInt("LEVEL", 2).commit();
		idle(1.2);
		tap(590, 277);
		assertEquals(2, Constant.LEVEL_GAME);
		// Level 2 doubles the kill target to 60 and sets the camera's right bound to 2400.
		assertEquals(60, Constant.SCORE_PASS_LEVEL);
		assertEquals("0", text("totalKillText"));
		assertEquals("2", text("levelText"));
		assertEquals(2400, ResourceManager.getInstance().camera.getBoundsXMax(), 0);
		assertEquals(Player.P_STATE.STAY, player().currentState);
		// Music is silent at Play and is playing some 2.1 s later.
		assertFalse(ResourceManager.getInstance().bgMusic.isPlaying());
		idle(2.1);
		assertTrue(ResourceManager.getInstance().bgMusic.isPlaying());
	}

	@Test
	public void holdingAnArrowRunsThePlayerUntilReleasedOrSlidOff() {
		play();
		Player p = player();
		float start = p.getX();
		// Running is started by a down press followed by a move on the arrow, the same pair walkTo
		// sends.
		touch(MotionEvent.ACTION_DOWN, RIGHT, ARROWS_Y);
		touch(MotionEvent.ACTION_MOVE, RIGHT + 2, ARROWS_Y);
		idle(0.5);
		assertTrue(p.isRight);
		assertEquals(Player.P_STATE.RUN_NORMAL, p.currentState);
		assertTrue(p.getX() > start + 100);
		touch(MotionEvent.ACTION_UP, RIGHT + 2, ARROWS_Y);
		float stopped = p.getX();
		idle(0.3);
		assertEquals(stopped, p.getX(), 0);
		assertEquals(Player.P_STATE.STAY, p.currentState);

		touch(MotionEvent.ACTION_DOWN, LEFT, ARROWS_Y);
		touch(MotionEvent.ACTION_MOVE, LEFT + 2, ARROWS_Y);
		idle(0.3);
		assertTrue(p.isLeft);
		assertTrue(p.getX() < stopped - 50);
		// Sliding the finger 60 px up, off the arrow, stops the player without any up event.
		touch(MotionEvent.ACTION_MOVE, LEFT + 2, ARROWS_Y - 60);
		stopped = p.getX();
		idle(0.3);
		assertEquals(stopped, p.getX(), 0);
		assertEquals(Player.P_STATE.STAY, p.currentState);
	}

	@Test
	public void enemiesChaseAndAttackThePlayer() {
		play();
		enemyInContact();
		idle(1.2);
		int enemies = Constant.enemyList.size();
		assertTrue(enemies >= 1 && enemies <= 10);
		// Each hit takes 18.4 px, a tenth of the 184 px bar, so the width must be a whole number
		// of hits; two hits leave 147.2.
		int hits = Math.round((184 - barWidth("rectHealthBar")) / 18.4f);
		assertTrue(hits >= 2);
		assertEquals(184 - hits * 18.4f, barWidth("rectHealthBar"), 0.01);
	}

	@Test
	public void punchesKillAnEnemyInReach() {
		play();
		Enemy e = punchOneDown();
		assertEquals(1, Constant.TOTAL_KILL);
		assertEquals("1", text("totalKillText"));
		assertNull(e.getParent());
		// One kill of the 30 needed at level 1 shrinks the level bar by 184/30, about 6.13 px,
		// leaving about 177.87.
		assertEquals(184 - 184 / 30f, barWidth("rectLevelBar"), 0.01);
	}

	@Test
	public void toolsFallVanishAndArmThePlayer() {
		play();
		blockSpawns();
		GunTool tool = droppedTool(false);
		// A dropped tool lands at y 300 within six seconds, then stays about five more before
		// leaving both the list and the scene.
		idle(6);
		assertEquals(300, tool.getY(), 0);
		assertTrue(Constant.toolList.contains(tool) && tool.getParent() != null);
		idle(5.1);
		assertFalse(Constant.toolList.contains(tool));
		assertNull(tool.getParent());

		GunTool gun = arm();
		Player p = player();
		assertEquals(gun.getType().name(), p.weapon.name());
		assertTrue(Constant.BULLET_NUMBER > 0);
		assertEquals(String.valueOf(Constant.BULLET_NUMBER), text("bulletNumber"));
		assertTrue(((Text) get(scene(), "bulletNumber")).isVisible());
		assertNull(gun.getParent());
	}

	@Test
	public void gunShootsTheWayThePlayerFacesUntilEmpty() {
		play();
		blockSpawns();
		arm();
		walkTo(1200);
		// Drops the ten nulls from blockSpawns so enemies can spawn again and a target can appear.
		Constant.enemyList.removeIf(e -> e == null);
		Player p = player();
		Enemy target = null;
		for (int i = 0; i < 1000 && target == null; i++) {
			idle(0.05);
			for (Enemy e : Constant.enemyList) {
				float gap = Math.abs(e.getX() - p.getX());
				// A target must be between 150 and 600 px away, so the bullet is seen moving for a
				// frame before it hits.
				if (gap > 150 && gap < 600) {
					target = e;
				}
			}
		}
		// Spawning is blocked again once a target is found, so no new enemy enters the bullet's
		// path.
		blockSpawns();
		face(target);
		float health = get(target, "HEALTH");
		int rounds = Constant.BULLET_NUMBER;
		tap(719, 409);
		idle(0.02);
		assertEquals(rounds - 1, Constant.BULLET_NUMBER);
		assertEquals(String.valueOf(rounds - 1), text("bulletNumber"));
		Bullet bullet = Constant.bulletList.get(0);
		float x = bullet.convertLocalToSceneCoordinates(0, 0)[0];
		idle(0.02);
		// The bullet moves left exactly when the target is left of the player, so it follows the
		// facing set by face().
		assertEquals(target.getX() < p.getX(), bullet.convertLocalToSceneCoordinates(0, 0)[0] < x);
		for (int i = 0; i < 100 && Constant.bulletList.contains(bullet); i++) {
			idle(0.02);
		}
		assertTrue((float) get(target, "HEALTH") < health);

		// One round was already fired, so rounds minus one more taps empty the gun; the weapon
		// then falls back to HIT and the counter is hidden.
		for (int i = 1; i < rounds; i++) {
			tap(719, 409);
			idle(0.3);
		}
		assertEquals(0, Constant.BULLET_NUMBER);
		assertEquals(Player.WEAPON.HIT, p.weapon);
		assertFalse(((Text) get(scene(), "bulletNumber")).isVisible());
	}
}
