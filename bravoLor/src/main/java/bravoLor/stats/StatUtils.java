package bravoLor.stats;

/**
 * Statistics of an array of values, computed by commons-math3.
 */
public class StatUtils {

	private StatUtils() {
	}

	public static double sum(double[] values) {
		return org.apache.commons.math3.stat.StatUtils.sum(values);
	}

	/**
	 * @param p from 0 to 100, 50 the median
	 */
	public static double percentile(double[] values, double p) {
		return org.apache.commons.math3.stat.StatUtils.percentile(values, p);
	}
}
