// Stand-in for AndEngine (not the engine): the policy that stretches the camera over the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
