// Stand-in for AndEngine (not the engine): moves an entity's x linearly over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends BaseEntityModifier {
	public MoveXModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pListener) {
		super(pDuration, pFrom, pTo, pListener);
	}

	@Override
	protected void apply(final IEntity pItem, final float pT) {
		pItem.setX(value(this.mFrom, this.mTo, pT));
	}
}
