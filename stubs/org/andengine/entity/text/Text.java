// Stand-in for AndEngine (not the engine): a line of text in a font (not drawn).
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	// No glyphs are measured: the size is estimated as half the font size per character by one font size.
	public void setText(final CharSequence pText) {
		this.mText = pText;
		this.setSize(pText.length() * this.mFont.getSize() * 0.5f, this.mFont.getSize());
	}
}
