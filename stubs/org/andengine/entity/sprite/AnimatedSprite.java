// Stand-in for AndEngine (not the engine): a sprite showing one tile of a tiled region, with timed frame animation.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	private static final int LOOP_CONTINUOUS = -1;

	private int mCurrentTileIndex;
	private Animation mAnimation;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	/**
	 * Only the index is stored; AndEngine's tiled sprite also switches the tile its region shows.
	 */
	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public boolean isAnimationRunning() {
		return this.mAnimation != null;
	}

	public void stopAnimation() {
		this.mAnimation = null;
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	/**
	 * pLastTileIndex is ignored, and the frame count comes from pFrameDurations.length; AndEngine
	 * animates the tiles from the first index to the last.
	 */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.setCurrentTileIndex(pFirstTileIndex);
		this.mAnimation = new Animation(pFrameDurations.clone(), pFirstTileIndex, pLoop, pAnimationListener);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimation != null) {
			this.mAnimation.advance(pSecondsElapsed * 1000);
		}
	}

	private final class Animation {
		private final long[] mDurations;
		private final int mFirstTileIndex;
		private final boolean mLoop;
		private final IAnimationListener mListener;
		private final long mLoopDuration;
		private boolean mStarted;
		private int mFrame;
		private float mFrameElapsed;

		Animation(final long[] pDurations, final int pFirstTileIndex, final boolean pLoop,
				final IAnimationListener pListener) {
			this.mDurations = pDurations;
			this.mFirstTileIndex = pFirstTileIndex;
			this.mLoop = pLoop;
			this.mListener = pListener;
			long total = 0;
			for (final long duration : pDurations) {
				total += duration;
			}
			this.mLoopDuration = total;
		}

		private boolean isCurrent() {
			return AnimatedSprite.this.mAnimation == this;
		}

		// Listener calls may start or stop an animation on this sprite; after each one, go on only if this is still current.
		void advance(final float pMilliseconds) {
			final int initialLoopCount = this.mLoop ? LOOP_CONTINUOUS : 0;
			if (!this.mStarted) {
				this.mStarted = true;
				if (this.mListener != null) {
					this.mListener.onAnimationStarted(AnimatedSprite.this, initialLoopCount);
					if (!this.isCurrent()) {
						return;
					}
				}
			}
			if (this.mLoop && this.mLoopDuration <= 0) {
				return;
			}
			this.mFrameElapsed += pMilliseconds;
			while (this.mFrameElapsed >= this.mDurations[this.mFrame]) {
				this.mFrameElapsed -= this.mDurations[this.mFrame];
				final int oldFrame = this.mFrame;
				int newFrame = oldFrame + 1;
				if (newFrame == this.mDurations.length) {
					if (!this.mLoop) {
						AnimatedSprite.this.mAnimation = null;
						if (this.mListener != null) {
							this.mListener.onAnimationFinished(AnimatedSprite.this);
						}
						return;
					}
					newFrame = 0;
					if (this.mListener != null) {
						this.mListener.onAnimationLoopFinished(AnimatedSprite.this, initialLoopCount, initialLoopCount);
						if (!this.isCurrent()) {
							return;
						}
					}
				}
				this.mFrame = newFrame;
				AnimatedSprite.this.mCurrentTileIndex = this.mFirstTileIndex + newFrame;
				if (newFrame != oldFrame && this.mListener != null) {
					this.mListener.onAnimationFrameChanged(AnimatedSprite.this, oldFrame, newFrame);
					if (!this.isCurrent()) {
						return;
					}
				}
			}
		}
	}
}
