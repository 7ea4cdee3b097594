// Stand-in for AndEngine (not the engine): a piece of music made from an asset; it keeps its state, nothing is heard.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
