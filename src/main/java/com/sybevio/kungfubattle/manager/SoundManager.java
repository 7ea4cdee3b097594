package com.sybevio.kungfubattle.manager;

import com.sybevio.kungfubattle.util.Constant;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;

public class SoundManager {

	public static void playMusic(Music music, boolean play, boolean repeat) {
		// Released music can no longer be played, paused, stopped or looped, so it is left alone.
		if (music.isReleased()) {
			return;
		}
		// When SOUND_ON is false, even a play request falls to the pause/stop branch, so callers
		// need not check the setting first.
		if (play && Constant.SOUND_ON) {
			// Live music that is not playing, paused music included, is resumed.
			if (!music.isPlaying()) {
				music.resume();
			} else {
				music.play();
			}
		} else {
			if (music.isPlaying()) {
				music.pause();
			} else {
				music.stop();
			}
		}

		// Looping is set on every call, stop calls included, so the latest call decides it.
		if (repeat) {
			music.setLooping(true);
		} else {
			music.setLooping(false);
		}
	}

	public static void playSound(Sound sound, boolean play, boolean repeat) {
		if (sound.isReleased()) {
			return;
		}

		if (play && Constant.SOUND_ON) {
			sound.play();
		} else {
			if (sound.isLoaded()) {
				sound.pause();
			} else {
				sound.stop();
			}
		}

		if (repeat) {
			sound.setLooping(true);
		} else {
			sound.setLooping(false);
		}
	}
}
