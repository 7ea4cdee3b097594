// Stand-in for AndEngine (not the engine): the screen orientations an engine may ask for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
