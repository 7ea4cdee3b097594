// Stand-in for AndEngine (not the engine): an update handler that calls back once after some update time.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mCallback;
	private float mSecondsElapsed;
	private boolean mTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mTriggered) {
			return;
		}
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed >= this.mTimerSeconds) {
			// Marked before the call so that a reset() inside the callback arms it again.
			this.mTriggered = true;
			this.mCallback.onTimePassed(this);
		}
	}

	public void reset() {
		this.mTriggered = false;
		this.mSecondsElapsed = 0;
	}
}
