// Stand-in for AndEngine (not the engine): the listener given to a RenderSurfaceView (nothing is rendered, so nothing is heard).
package org.andengine.opengl.view;

public interface IRendererListener {
}
