// Stand-in for AndEngine (not the engine): a TMX object group, known by its name only.
package org.andengine.extension.tmx;

public class TMXObjectGroup {

	private final String mName;

	TMXObjectGroup(final String pName) {
		mName = pName;
	}

	public String getName() {
		return mName;
	}
}
