// Stand-in for AndEngine (not the engine): a scene background; kept by the scene, never drawn.
package org.andengine.entity.scene.background;

public interface IBackground {
}
