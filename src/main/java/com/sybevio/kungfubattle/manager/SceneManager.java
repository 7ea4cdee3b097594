package com.sybevio.kungfubattle.manager;

import com.sybevio.kungfubattle.scene.BaseScene;
import com.sybevio.kungfubattle.scene.GameOverScene;
import com.sybevio.kungfubattle.scene.GameScene;
import com.sybevio.kungfubattle.scene.MainMenuScene;

/**
 * Moves between scenes. Each create method loads that scene's resources, builds the scene and
 * makes it current; the caller has unloaded what the previous scene loaded.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType {
		SCENE_MENU, SCENE_GAME
	}

	private ResourceManager resourcesManager = ResourceManager.getInstance();
	private BaseScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * Returns the menu for the activity to hand to the engine.
	 */
	public BaseScene createMainMenuScene() {
		resourcesManager.loadMainMenuResource();
		currentScene = new MainMenuScene();
		return currentScene;
	}

	public void createGameScene() {
		resourcesManager.loadGameSceneResource();
		setScene(new GameScene());
	}

	public void createGameOverScene() {
		resourcesManager.loadGameOverResources();
		setScene(new GameOverScene());
	}

	private void setScene(BaseScene scene) {
		currentScene = scene;
		resourcesManager.engine.setScene(scene);
	}
}
