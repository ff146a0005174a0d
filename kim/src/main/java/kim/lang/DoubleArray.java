/*
 * Static helpers that scan a double array once, seeding the result with its first element and
 * folding Math.max or Math.min over the rest.
 */
package kim.lang;

public class DoubleArray {

	private DoubleArray() {
	}

	public static double maxValue(double array[]) {
		int length = array.length;
		// An empty array fails here with ArrayIndexOutOfBoundsException, since element zero is
		// read before the loop.
		double max = array[0];
		for (int x = 1; x < length; x++)
			max = Math.max(max, array[x]);
		return max;
	}

	public static double minValue(double array[]) {
		int length = array.length;
		double min = array[0];
		for (int x = 1; x < length; x++)
			min = Math.min(min, array[x]);
		return min;
	}
}
