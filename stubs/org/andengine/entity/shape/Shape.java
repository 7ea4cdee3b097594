// Stand-in for AndEngine (not the engine): a rectangular entity that takes touches and collides as an axis-aligned box.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * Blend values are only stored here, since nothing is drawn; AndEngine applies them as the GL
 * blend function when the shape draws.
 */
public abstract class Shape extends Entity implements ITouchArea {
	private int mBlendFunctionSource = -1, mBlendFunctionDestination = -1;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		this.mBlendFunctionSource = pBlendFunctionSource;
		this.mBlendFunctionDestination = pBlendFunctionDestination;
	}

	// Scale and rotation are left out: boxes are the size at the position in scene coordinates.
	public boolean collidesWith(final IEntity pOther) {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		final float[] b = pOther.convertLocalToSceneCoordinates(0, 0);
		return a[0] <= b[0] + pOther.getWidth() && b[0] <= a[0] + this.getWidth()
				&& a[1] <= b[1] + pOther.getHeight() && b[1] <= a[1] + this.getHeight();
	}

	/**
	 * Only position counts here; AndEngine tests the point against the shape's full transform,
	 * including scale and rotation.
	 */
	@Override
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		return pSceneX >= a[0] && pSceneX <= a[0] + this.getWidth() && pSceneY >= a[1]
				&& pSceneY <= a[1] + this.getHeight();
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pSceneX, final float pSceneY) {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		return new float[] { pSceneX - a[0], pSceneY - a[1] };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
