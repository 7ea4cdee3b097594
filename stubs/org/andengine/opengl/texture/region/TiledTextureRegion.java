// Stand-in for AndEngine (not the engine): a texture region split evenly into columns x rows tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mTileWidth, mTileHeight;

	public TiledTextureRegion(final int pWidth, final int pHeight, final int pColumns, final int pRows) {
		this.mTileWidth = pWidth / pColumns;
		this.mTileHeight = pHeight / pRows;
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
