// Stand-in for AndEngine (not the engine): a modifier going linearly from one value (mFrom) to another (mTo) over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {
	private final float mDuration;
	protected final float mFrom, mTo;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;
	/**
	 * This starts false here, so a finished modifier stays in its entity's list until this is set.
	 * AndEngine's modifiers start with it true and are removed once finished.
	 */
	private boolean mAutoUnregisterWhenFinished;

	protected BaseEntityModifier(final float pDuration, final float pFrom, final float pTo,
			final IEntityModifierListener pListener) {
		this.mDuration = pDuration;
		this.mFrom = pFrom;
		this.mTo = pTo;
		this.mListener = pListener;
	}

	// Sets the item's value(s) at progress pT, from 0 to 1; at 1 the end value exactly.
	protected abstract void apply(IEntity pItem, float pT);

	protected static float value(final float pFrom, final float pTo, final float pT) {
		return pT >= 1 ? pTo : pFrom + (pTo - pFrom) * pT;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			this.apply(pItem, 1);
			if (this.mListener != null) {
				this.mListener.onModifierFinished(this, pItem);
			}
		} else {
			this.apply(pItem, this.mSecondsElapsed / this.mDuration);
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return this.mAutoUnregisterWhenFinished;
	}

	@Override
	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
		this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}
}
