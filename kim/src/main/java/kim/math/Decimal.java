/*
 * Rounds a value to a count of decimals: 3.14159 with 2 scales to 314.159, rounds to 314 and
 * divides back to 3.14.
 */
package kim.math;

public class Decimal {

	private Decimal() {
	}

	public static double get(double value, int decimals) {

		double multiplyer = Math.pow(10, decimals);
		return (Math.round(value * multiplyer)) / multiplyer;
	}
}
