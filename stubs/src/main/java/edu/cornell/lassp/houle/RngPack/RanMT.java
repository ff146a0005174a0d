/*
 * Stand-in for RngPack's RanMT, which no registry serves: a Mersenne Twister whose numbers come
 * from commons-math3's MersenneTwister.
 */
package edu.cornell.lassp.houle.RngPack;

import org.apache.commons.math3.random.MersenneTwister;

public class RanMT extends RandomSeedable {

	private final MersenneTwister twister;

	public RanMT(long seed) {
		twister = new MersenneTwister(seed);
	}

	public double uniform(double lo, double hi) {
		return lo + (hi - lo) * twister.nextDouble();
	}
}
