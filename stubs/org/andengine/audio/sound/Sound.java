// Stand-in for AndEngine (not the engine): a sound made from an asset; it keeps its state, nothing is heard.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {

	public boolean isLoaded() {
		return true;
	}
}
