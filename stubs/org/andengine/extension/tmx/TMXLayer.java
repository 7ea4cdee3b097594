// Stand-in for AndEngine (not the engine): a TMX tile layer, an entity sized columns x tile width by rows x tile height; tiles are not drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {

	private final String mName;
	private final int mTileColumns;
	private final int mTileRows;

	TMXLayer(final String pName, final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
		super(0, 0, pTileColumns * pTileWidth, pTileRows * pTileHeight);
		mName = pName;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public String getName() {
		return mName;
	}

	public int getTileColumns() {
		return mTileColumns;
	}

	public int getTileRows() {
		return mTileRows;
	}
}
