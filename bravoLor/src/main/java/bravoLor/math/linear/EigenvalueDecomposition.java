package bravoLor.math.linear;

import org.apache.commons.math3.linear.EigenDecomposition;

/**
 * Eigen decomposition of a matrix, computed by commons-math3.
 */
public class EigenvalueDecomposition {

	private final EigenDecomposition eigen;

	public EigenvalueDecomposition(Matrix m) {
		eigen = new EigenDecomposition(m.real());
	}

	/**
	 * @return the eigenvectors as columns, in descending order of eigenvalue
	 */
	public Matrix getV() {
		return new Matrix(eigen.getV());
	}
}
