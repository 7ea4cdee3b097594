// Stand-in for AndEngine (not the engine): the engine's sound manager, a plain holder.
package org.andengine.audio.sound;

public class SoundManager {
}
