// Stand-in for AndEngine (not the engine): a sound made from an asset; it keeps its state, nothing is heard.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {

	private final SoundManager mSoundManager;
	private final String mAssetPath;

	Sound(final SoundManager pSoundManager, final String pAssetPath) {
		mSoundManager = pSoundManager;
		mAssetPath = pAssetPath;
	}

	public boolean isLoaded() {
		return true;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public String getAssetPath() {
		return mAssetPath;
	}
}
