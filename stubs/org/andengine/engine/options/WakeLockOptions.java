// Stand-in for AndEngine (not the engine): the wake lock an engine may ask for.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
