/*
 * Declares a class with one private int field, initialised to zero.
 */
package kim.lang;

public class IntArray {

	private int i = 0;

	public IntArray(double[] array) {

	}
}
