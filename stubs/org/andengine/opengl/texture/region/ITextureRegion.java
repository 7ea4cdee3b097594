// Stand-in for AndEngine (not the engine): a rectangle of a texture, known by its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
