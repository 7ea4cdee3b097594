// Stand-in for AndEngine (not the engine): the game Activity whose resources and scene are made by two plain methods.
package org.andengine.ui.activity;

import org.andengine.entity.scene.Scene;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {

	@Override
	protected abstract void onCreateResources();

	@Override
	protected abstract Scene onCreateScene();
}
