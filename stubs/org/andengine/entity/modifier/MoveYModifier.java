// Stand-in for AndEngine (not the engine): moves an entity's y linearly over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends BaseEntityModifier {
	public MoveYModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public MoveYModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pListener) {
		super(pDuration, pFrom, pTo, pListener);
	}

	@Override
	protected void apply(final IEntity pItem, final float pT) {
		pItem.setY(value(this.mFrom, this.mTo, pT));
	}
}
