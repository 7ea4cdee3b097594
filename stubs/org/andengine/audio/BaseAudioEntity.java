// Stand-in for AndEngine (not the engine): the state shared by Music and Sound (nothing is heard).
package org.andengine.audio;

public abstract class BaseAudioEntity {

	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;

	public void play() {
		assertNotReleased();
		mPlaying = true;
	}

	public void resume() {
		assertNotReleased();
		mPlaying = true;
	}

	public void pause() {
		assertNotReleased();
		mPlaying = false;
	}

	public void stop() {
		assertNotReleased();
		mPlaying = false;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}

	// Like the engine, a released entity refuses every further call.
	private void assertNotReleased() {
		if (mReleased) {
			throw new IllegalStateException("released");
		}
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isReleased() {
		return mReleased;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(final boolean pLooping) {
		assertNotReleased();
		mLooping = pLooping;
	}
}
