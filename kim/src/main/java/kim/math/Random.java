/*
 * Draws uniform random numbers from a RanMT generator. A static generator seeded from the clock is
 * shared by every call that takes no RandomElement. Each overload with a RandomElement argument
 * uses the caller's generator instead, so results can be repeated with a fixed seed. It can return
 * single ints, doubles or floats, arrays of them, a random ordering of 1..length, or a Matrix
 * filled with values.
 */
package kim.math;

import bravoLor.math.linear.Matrix;

import edu.cornell.lassp.houle.RngPack.RanMT;
import edu.cornell.lassp.houle.RngPack.RandomElement;
import edu.cornell.lassp.houle.RngPack.RandomSeedable;

public final class Random {

	/**
	 * Shared by all no-generator methods and built once when the class loads, so each run of the
	 * program gets a different sequence.
	 */
	static RandomElement chance = new RanMT(RandomSeedable.ClockSeed());

	private Random() {
	}

	public static int singleInt(int max) {
		// The double from uniform is cast to int, which truncates toward zero, so fractions are
		// dropped.
		return (int) chance.uniform(0, max);
	}

	public static int singleInt(int max, RandomElement random) {
		return (int) random.uniform(0, max);
	}

	public static int[] multiInt(int max, int length) {
		int[] random = new int[length];
		for (int x = 0; x < length; x++)
			random[x] = singleInt(max);
		return random;
	}

	public static int[] multiInt(int max, int length, RandomElement random) {
		int[] ran = new int[length];
		for (int x = 0; x < length; x++)
			ran[x] = singleInt(max, random);
		return ran;
	}

	public static int[] seriesInt(int length) {

		// Builds a random permutation of 1..length by giving each position a random key in 0..1
		// and then selecting keys from smallest to largest. This takes quadratic time.
		double[] tValues = new double[length];
		// vul tValues met random getallen
		for (int x = 0; x < length; x++)
			tValues[x] = Random.singleDouble(1.0d);
		// doe nu het sorteren
		int[] index = new int[length];
		for (int y = 0; y < length; y++) {
			double smallest = 2.0d;
			int number = 0;
			int change = 0;
			double test = 0.0d;
			// zoek kleinste
			for (number = 0; number < length; number++)
				if ((test = tValues[number]) < smallest) {
					smallest = test;
					change = number;
				}
			// nooit rekening houden met da kleinste
			index[y] = change + 1;
			// Two lies above every key drawn from 0..1, so a chosen slot is never picked again.
			// For example, keys {0.7, 0.2, 0.5} give {2, 3, 1}.
			tValues[change] = 2.0d;
		}
		return index;
	}

	public static int[] seriesInt(int length, RandomElement random) {

		// Same selection as the overload above, but the keys come from the caller's generator.
		double[] tValues = new double[length];
		// vul tValues met random getallen
		for (int x = 0; x < length; x++)
			tValues[x] = Random.singleDouble(1.0d, random);
		// doe nu het sorteren
		int[] index = new int[length];
		for (int y = 0; y < length; y++) {
			double smallest = 2.0d;
			int number = 0;
			int change = 0;
			double test = 0.0d;
			// zoek kleinste
			for (number = 0; number < length; number++)
				if ((test = tValues[number]) < smallest) {
					smallest = test;
					change = number;
				}
			// nooit rekening houden met da kleinste
			index[y] = change + 1;
			tValues[change] = 2.0d;
		}
		return index;
	}

	public static double singleDouble(double max) {
		return chance.uniform(0.0d, max);
	}

	public static double singleDouble(double max, RandomElement random) {
		return random.uniform(0.0d, max);
	}

	public static float singleFloat(double max) {
		return (float) chance.uniform(0.0d, max);
	}

	public static double[] multiDouble(double max, int length) {
		double[] ran = new double[length];
		for (int x = 0; x < length; x++)
			ran[x] = chance.uniform(0.0d, max);
		return ran;
	}

	/**
	 * Fills the matrix row by row, drawing each entry from uniform(min, max) of the shared
	 * generator.
	 */
	public static Matrix doubleMatrix(double min, double max, int rows, int columns) {
		Matrix m = new Matrix(rows, columns);
		for (int x = 0; x < rows; x++)
			for (int y = 0; y < columns; y++)
				m.setEntry(x, y, chance.uniform(min, max));
		return m;
	}

	public static Matrix doubleMatrix(double max, int rows, int columns) {
		return doubleMatrix(0.0d, max, rows, columns);
	}

}
