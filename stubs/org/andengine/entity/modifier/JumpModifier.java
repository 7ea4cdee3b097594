// Stand-in for AndEngine (not the engine): moves an entity linearly in x and y plus an upward arc of a given height.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class JumpModifier extends BaseEntityModifier {
	private final float mFromY, mToY, mJumpHeight;

	public JumpModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY, final float pJumpHeight, final IEntityModifierListener pListener) {
		super(pDuration, pFromX, pToX, pListener);
		this.mFromY = pFromY;
		this.mToY = pToY;
		this.mJumpHeight = pJumpHeight;
	}

	@Override
	protected void apply(final IEntity pItem, final float pT) {
		final float arc = pT >= 1 ? 0 : this.mJumpHeight * 4 * pT * (1 - pT);
		pItem.setPosition(value(this.mFrom, this.mTo, pT), value(this.mFromY, this.mToY, pT) - arc);
	}
}
