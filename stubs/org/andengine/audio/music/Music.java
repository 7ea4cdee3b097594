// Stand-in for AndEngine (not the engine): a piece of music made from an asset; it keeps its state, nothing is heard.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {

	private final MusicManager mMusicManager;
	private final String mAssetPath;

	Music(final MusicManager pMusicManager, final String pAssetPath) {
		mMusicManager = pMusicManager;
		mAssetPath = pAssetPath;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public String getAssetPath() {
		return mAssetPath;
	}
}
