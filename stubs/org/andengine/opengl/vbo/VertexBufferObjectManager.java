// Stand-in for AndEngine (not the engine): a plain holder; no buffers are made.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
