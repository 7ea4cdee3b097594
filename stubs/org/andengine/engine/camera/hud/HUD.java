// Stand-in for AndEngine (not the engine): the HUD, a camera scene fixed to the camera that gets touches first.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {

	public HUD() {
		super(null);
	}
}
