// Stand-in for AndEngine (not the engine): render options, a plain holder (nothing is rendered).
package org.andengine.engine.options;

public class RenderOptions {

	private boolean mMultiSampling;

	public RenderOptions setMultiSampling(final boolean pMultiSampling) {
		mMultiSampling = pMultiSampling;
		return this;
	}
}
