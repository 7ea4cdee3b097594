/*
 * A single no-argument callback, run through perform() by whoever holds it.
 */
package com.sybevio.kungfubattle.util;

public interface IAction {
	public void perform();
}
