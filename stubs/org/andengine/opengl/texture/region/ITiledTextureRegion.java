// Stand-in for AndEngine (not the engine): a texture region split into a grid of equal tiles.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
