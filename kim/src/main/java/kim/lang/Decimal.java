/*
 * Converts a decimal written with a comma separator into one written with a point.
 */
package kim.lang;

public class Decimal {

	private Decimal() {
	}

	public static String getUS(String decimalEUR) {
		return decimalEUR.replace(',', '.');
	}
}
