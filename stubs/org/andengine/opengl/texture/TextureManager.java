// Stand-in for AndEngine (not the engine): a plain holder for textures.
package org.andengine.opengl.texture;

public class TextureManager {
}
