// Stand-in for AndEngine (not the engine): reads a .tmx asset's map and layer attributes into a TMXTiledMap.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TMXLoader {

	private final AssetManager mAssetManager;

	/**
	 * The texture manager, options and buffer manager are ignored; AndEngine uses them to load the
	 * tilesets' textures.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final TextureOptions pTextureOptions,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = mAssetManager.open(pAssetPath)) {
			return load(in);
		} catch (final IOException | XmlPullParserException | RuntimeException e) {
			throw new TMXLoadException("Could not load TMX map '" + pAssetPath + "': " + e.getMessage(), e);
		}
	}

	private static TMXTiledMap load(final InputStream pInputStream) throws IOException, XmlPullParserException, TMXLoadException {
		final XmlPullParser parser = Xml.newPullParser();
		parser.setInput(pInputStream, null);
		TMXTiledMap map = null;
		for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type != XmlPullParser.START_TAG) {
				continue;
			}
			final String tag = parser.getName();
			if ("map".equals(tag)) {
				map = new TMXTiledMap(intAttribute(parser, "width", -1), intAttribute(parser, "height", -1),
						intAttribute(parser, "tilewidth", -1), intAttribute(parser, "tileheight", -1));
			} else if ("layer".equals(tag) && map != null) {
				// Only layer sizes are kept; AndEngine also reads each layer's tile data, the
				// tilesets and the object groups.
				map.getTMXLayers().add(new TMXLayer(intAttribute(parser, "width", map.getTileColumns()), intAttribute(parser, "height", map.getTileRows()),
						map.getTileWidth(), map.getTileHeight()));
			}
		}
		if (map == null) {
			throw new TMXLoadException("No <map> element");
		}
		return map;
	}

	// A missing attribute takes the given default; -1 as default means the attribute is required.
	private static int intAttribute(final XmlPullParser pParser, final String pName, final int pDefault) throws TMXLoadException {
		final String value = pParser.getAttributeValue(null, pName);
		if (value == null) {
			if (pDefault < 0) {
				throw new TMXLoadException("<" + pParser.getName() + "> has no " + pName);
			}
			return pDefault;
		}
		return Integer.parseInt(value.trim());
	}
}
