package bravoLor.math.linear;

/**
 * The dot product of two vectors and the angle between them.
 */
public class DotProduct {

	private final double[] a;

	private final double[] b;

	public DotProduct(double[] a, double[] b) {
		this.a = a;
		this.b = b;
	}

	/**
	 * @return the angle in radians by which Geometrics.rotateAngle turns a onto b (clockwise positive)
	 */
	public double getSignedAngle() {
		return StrictMath.atan2(a[1] * b[0] - a[0] * b[1], a[0] * b[0] + a[1] * b[1]);
	}
}
