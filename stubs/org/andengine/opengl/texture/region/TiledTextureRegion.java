// Stand-in for AndEngine (not the engine): a texture region split evenly into columns x rows tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final int mTileCount;
	private final float mTileWidth, mTileHeight;

	public TiledTextureRegion(final int pWidth, final int pHeight, final int pColumns, final int pRows) {
		if (pColumns <= 0 || pRows <= 0) {
			throw new IllegalArgumentException("A tiled region needs at least one column and one row");
		}
		this.mTileCount = pColumns * pRows;
		this.mTileWidth = pWidth / pColumns;
		this.mTileHeight = pHeight / pRows;
	}

	@Override
	public int getTileCount() {
		return this.mTileCount;
	}

	// Width and height are those of one tile.
	@Override
	public float getWidth() {
		return this.mTileWidth;
	}

	@Override
	public float getHeight() {
		return this.mTileHeight;
	}
}
