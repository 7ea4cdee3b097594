// Stand-in for AndEngine (not the engine): the engine's music manager, a plain holder.
package org.andengine.audio.music;

public class MusicManager {
}
