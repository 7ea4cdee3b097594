/*
 * Checks game rules by calling game classes directly rather than only through touch. It covers
 * saved progress keeping the highest values, music following the sound setting and leaving
 * released audio alone, multi-shot stopping when empty, bullet damage per gun, the healing cap and
 * tool spawning resuming. Enemies and bullets are built by hand from the resource manager's
 * regions and the scene's private fields, so their positions and types are fixed.
 */
package com.sybevio.kungfubattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybevio.kungfubattle.database.MData;
import com.sybevio.kungfubattle.entities.Bullet;
import com.sybevio.kungfubattle.entities.Enemy;
import com.sybevio.kungfubattle.entities.Player;
import com.sybevio.kungfubattle.manager.ResourceManager;
import com.sybevio.kungfubattle.manager.SoundManager;
import com.sybevio.kungfubattle.util.Constant;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.primitive.Rectangle;
import org.junit.Test;

public class RulesTest extends GameTestBase {

	@Test
	public void progressKeepsOnlyHigherLevelAndScoreWithDefaults() {
		launch();
		// With nothing saved, the level defaults to 1, the score to 0 and sound to on.
		assertEquals(1, MData.getLevel());
		assertEquals(0, MData.getScore());
		assertTrue(MData.getSoundSetting());
		MData.saveLevel(3);
		// Saving a lower level or score after a higher one keeps the higher one, so 3 and 5 stay.
		MData.saveLevel(2);
		MData.saveScore(5);
		MData.saveScore(4);
		assertEquals(3, MData.getLevel());
		assertEquals(5, MData.getScore());
	}

	@Test
	public void musicPausesInsteadOfPlayingWhileSoundIsOffAndReleasedAudioIsLeftAlone() throws IOException {
		launch();
		Music music = ResourceManager.getInstance().menuMusic;
		assertTrue(music.isPlaying());
		Constant.SOUND_ON = false;
		// With sound off, playMusic pauses the music rather than playing it; with sound on it
		// plays, and false as the last argument leaves it not looping.
		SoundManager.playMusic(music, true, true);
		assertFalse(music.isPlaying());
		Constant.SOUND_ON = true;
		SoundManager.playMusic(music, true, false);
		assertTrue(music.isPlaying());
		assertFalse(music.isLooping());

		ResourceManager res = ResourceManager.getInstance();
		Music released = MusicFactory.createMusicFromAsset(res.engine.getMusicManager(), activity, "mfx/GameMusic.mp3");
		released.release();
		// Released audio throws on any further play, pause or stop, so these calls pass only if
		// SoundManager skips released entities.
		SoundManager.playMusic(released, true, true);
		Sound sound = SoundFactory.createSoundFromAsset(res.engine.getSoundManager(), activity, "mfx/PunchSound.mp3");
		sound.release();
		SoundManager.playSound(sound, true, false);
		assertFalse(released.isPlaying() || sound.isPlaying());
	}

	@Test
	public void multiShotStopsWhenTheBulletsRunOut() {
		play();
		blockSpawns();
		Player p = player();
		// Arms the player directly with two bullets and the shoot control held; after 1.5 s
		// exactly two bullets exist, the weapon reverts to HIT and both flags are cleared.
		p.weapon = Player.WEAPON.GUN2;
		Constant.BULLET_NUMBER = 2;
		Constant.SHOOT_CONTROL_TOUCHED = true;
		p.makeMultiShoot();
		idle(1.5);
		assertEquals(2, Constant.bulletList.size());
		assertEquals(Player.WEAPON.HIT, p.weapon);
		assertFalse(p.isMultiShoot || Constant.SHOOT_CONTROL_TOUCHED);
	}

	Enemy enemy(Enemy.E_TYPE type, float x) {
		ResourceManager res = ResourceManager.getInstance();
		// Built at y 205 with size 122×150 and wired to the scene's kill text, kill sprite and
		// level bar, so its death updates the HUD like a spawned enemy.
		Enemy enemy = new Enemy(x, 205, 122, 150, res.gameSceneEnemy1Region, res.vbom, res.engine, player(),
				get(scene(), "totalKillText"), get(scene(), "totalKillSpr"), get(scene(), "rectLevelBar"), type);
		scene().attachChild(enemy);
		return enemy;
	}

	float shoot(Enemy enemy, Bullet.BULLET_TYPE type) {
		ResourceManager res = ResourceManager.getInstance();
		Bullet bullet = new Bullet(0, 0, res.gameSceneBulletRegion, res.vbom, (Rectangle) get(scene(), "wallLeft"),
				(Rectangle) get(scene(), "wallRight"), res.engine);
		bullet.setType(type);
		// Point (20, 70) of the enemy's rect, in scene coordinates, puts the bullet inside the hit
		// box, so it hits on the next frame.
		float[] at = enemy.rect.convertLocalToSceneCoordinates(20, 70);
		bullet.setPosition(at[0], at[1]);
		scene().attachChild(bullet);
		Constant.bulletList.add(bullet);
		idle(0.02);
		// A bullet that hit has left the list after one 0.02 s frame; the enemy's remaining HEALTH
		// is returned.
		assertFalse(Constant.bulletList.contains(bullet));
		return get(enemy, "HEALTH");
	}

	@Test
	public void bulletDamageIsAShareOfFullHealthByGun() {
		play();
		blockSpawns();
		Enemy tough = enemy(Enemy.E_TYPE.TYPE_5, 1500);
		// GUN1 leaves the TYPE_5 enemy at 6, GUN2 then takes 8/3 ≈ 2.667 and GUN3 a further 4,
		// leaving about -0.667, which still counts as dead after 1.2 s.
		assertEquals(6, shoot(tough, Bullet.BULLET_TYPE.GUN1), 0.001);
		assertEquals(6 - 8 / 3f, shoot(tough, Bullet.BULLET_TYPE.GUN2), 0.001);
		assertEquals(6 - 8 / 3f - 4, shoot(tough, Bullet.BULLET_TYPE.GUN3), 0.001);
		Enemy weak = enemy(Enemy.E_TYPE.TYPE_2, 900);
		// One GUN4 bullet takes the TYPE_2 enemy to exactly 0.
		assertEquals(0, shoot(weak, Bullet.BULLET_TYPE.GUN4), 0);
		idle(1.2);
		assertNull(weak.getParent());
		assertNull(tough.getParent());
	}

	@Test
	public void healingCapsAtFullHealthAndTheBarShowsTheHealth() {
		play();
		Player p = player();
		// A heal at full health stays at 100; after a hit of 30 (health 70) one heal reaches 90
		// with a 165.6 px bar, and the next heal is capped at 100.
		p.getMoreBlood();
		assertEquals(100, (int) get(p, "HEALTH"));
		assertEquals(184, barWidth("rectHealthBar"), 0.01);
		p.GotHit(30);
		p.getMoreBlood();
		assertEquals(90, (int) get(p, "HEALTH"));
		assertEquals(184 * 0.9f, barWidth("rectHealthBar"), 0.01);
		p.getMoreBlood();
		assertEquals(100, (int) get(p, "HEALTH"));
		assertEquals(184, barWidth("rectHealthBar"), 0.01);
	}

	@Test
	public void toolSpawnerDropsAgainAfterMoreThanThreeWereListed() {
		play();
		blockSpawns();
		// Four null tools put more than three in the list; after 5.1 s the list is cleared, and
		// the spawner must then drop a tool within 60 s.
		for (int i = 0; i < 4; i++) {
			Constant.toolList.add(null);
		}
		idle(5.1);
		Constant.toolList.clear();
		for (int i = 0; i < 120 && Constant.toolList.isEmpty(); i++) {
			idle(0.5);
		}
		assertFalse(Constant.toolList.isEmpty());
	}
}
