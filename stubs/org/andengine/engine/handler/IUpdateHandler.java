// Stand-in for AndEngine (not the engine): something that runs on every update.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
