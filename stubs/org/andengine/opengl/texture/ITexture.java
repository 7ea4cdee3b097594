// Stand-in for AndEngine (not the engine): a texture of a given size; load and unload touch no GPU.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();
}
