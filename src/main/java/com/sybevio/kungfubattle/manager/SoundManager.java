package com.sybevio.kungfubattle.manager;

import com.sybevio.kungfubattle.util.Constant;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;

public class SoundManager {

	public static void playMusic(Music music, boolean play, boolean repeat) {
		// When SOUND_ON is false, even a play request falls to the pause/stop branch, so callers
		// need not check the setting first.
		if (play && Constant.SOUND_ON) {
			if (music.isReleased()) {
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

		if (play && Constant.SOUND_ON) {
			if (sound.isReleased()) {
				sound.resume();
			} else {
				sound.play();
			}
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
