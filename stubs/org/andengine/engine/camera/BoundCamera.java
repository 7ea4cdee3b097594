// Stand-in for AndEngine (not the engine): a camera kept inside bounds when they are enabled.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {

	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
		ensureInBounds();
	}

	public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
		ensureInBounds();
	}

	public float getBoundsXMax() {
		return mBoundsXMax;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		ensureInBounds();
	}

	// Bounds smaller than the camera centre it on them.
	private void ensureInBounds() {
		if (!mBoundsEnabled) {
			return;
		}
		super.setCenter(clamp(getCenterX(), mBoundsXMin, mBoundsXMax, getWidth()), clamp(getCenterY(), mBoundsYMin, mBoundsYMax, getHeight()));
	}

	private static float clamp(final float pCenter, final float pMin, final float pMax, final float pSize) {
		if (pMax - pMin <= pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}
}
