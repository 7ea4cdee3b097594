// Stand-in for AndEngine (not the engine): a TMX object group (its objects are not read).
package org.andengine.extension.tmx;

public class TMXObjectGroup {
}
