// Stand-in for AndEngine (not the engine): a scene whose coordinates are the camera's, not the world's.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {

	private Camera mCamera;

	public CameraScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void setCamera(final Camera pCamera) {
		mCamera = pCamera;
	}

	// Used when this is the child scene of a world scene: takes the camera's offset off the event.
	TouchEvent toCameraSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mCamera == null) {
			return pSceneTouchEvent;
		}
		return new TouchEvent(pSceneTouchEvent.getX() - mCamera.getXMin(), pSceneTouchEvent.getY() - mCamera.getYMin(),
				pSceneTouchEvent.getAction(), pSceneTouchEvent.getPointerID());
	}
}
