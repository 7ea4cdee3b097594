/*
 * Builds a level's tiled map from the app's assets, using the engine's texture manager with
 * bilinear filtering.
 */
package com.sybevio.kungfubattle.util;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

public class LoadMap {

	/**
	 * Loads assets/tmx/map<level>.tmx. A failure is printed and null is returned.
	 */
	public static TMXTiledMap getTMXTiledMap(int level, Scene scene, Engine engine,
			BaseGameActivity activity, VertexBufferObjectManager vbom) {
		TMXTiledMap map = null;
		try {
			final TMXLoader loader = new TMXLoader(activity.getAssets(), engine.getTextureManager(),
					TextureOptions.BILINEAR, vbom);
			// Level 3, for example, loads tmx/map3.tmx; callers must handle the null returned when
			// loading fails.
			map = loader.loadFromAsset("tmx/map" + level + ".tmx");
		} catch (final TMXLoadException e) {
			e.printStackTrace();
		}
		return map;
	}
}
