/*
 * Stand-in for RngPack's RandomSeedable, which no registry serves: only the member that
 * kim.math.Random calls.
 */
package edu.cornell.lassp.houle.RngPack;

public abstract class RandomSeedable extends RandomElement {

	/**
	 * @return a seed taken from the clock
	 */
	public static long ClockSeed() {
		return System.currentTimeMillis();
	}
}
