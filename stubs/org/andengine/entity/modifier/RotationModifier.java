// Stand-in for AndEngine (not the engine): turns an entity's rotation linearly over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends BaseEntityModifier {
	public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public RotationModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pListener) {
		super(pDuration, pFrom, pTo, pListener);
	}

	@Override
	protected void apply(final IEntity pItem, final float pT) {
		pItem.setRotation(value(this.mFrom, this.mTo, pT));
	}
}
