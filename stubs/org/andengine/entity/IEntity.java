// Stand-in for AndEngine (not the engine): a node of the entity tree.
package org.andengine.entity;

/**
 * This stub declares only a small part of AndEngine's IEntity methods.
 */
public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	void setRotation(float pRotation);

	void setScale(float pScale);

	int getZIndex();

	IEntity getParent();

	void setParent(IEntity pParent);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	IEntity getChildByIndex(int pIndex);

	float[] convertLocalToSceneCoordinates(float pX, float pY);

	void onUpdate(float pSecondsElapsed);

	void clearUpdateHandlers();

	void clearEntityModifiers();
}
