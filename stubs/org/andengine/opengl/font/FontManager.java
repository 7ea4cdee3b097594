// Stand-in for AndEngine (not the engine): a plain holder for fonts.
package org.andengine.opengl.font;

public class FontManager {
}
