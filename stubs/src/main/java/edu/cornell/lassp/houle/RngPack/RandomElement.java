/*
 * Stand-in for RngPack's RandomElement, which no registry serves: only the member that
 * kim.math.Random calls.
 */
package edu.cornell.lassp.houle.RngPack;

public abstract class RandomElement {

	/**
	 * @return a uniformly distributed number from lo (inclusive) to hi (exclusive)
	 */
	public abstract double uniform(double lo, double hi);
}
