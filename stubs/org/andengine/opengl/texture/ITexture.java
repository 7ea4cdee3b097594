// Stand-in for AndEngine (not the engine): a texture of a given size; load and unload touch no GPU.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();
}
