package bravoLor.math.linear;

/**
 * Singular value decomposition A = U S V' of a matrix, computed by commons-math3.
 */
public class SingularValueDecomposition {

	private final org.apache.commons.math3.linear.SingularValueDecomposition svd;

	public SingularValueDecomposition(Matrix m) {
		svd = new org.apache.commons.math3.linear.SingularValueDecomposition(m.real());
	}

	public double[] getSingularValues() {
		return svd.getSingularValues();
	}

	public Matrix getU() {
		return new Matrix(svd.getU());
	}

	public Matrix getV() {
		return new Matrix(svd.getV());
	}
}
