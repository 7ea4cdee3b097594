// Stand-in for AndEngine (not the engine): changes an entity's scale linearly over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends BaseEntityModifier {
	public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null);
	}

	@Override
	protected void apply(final IEntity pItem, final float pT) {
		pItem.setScale(value(this.mFrom, this.mTo, pT));
	}
}
