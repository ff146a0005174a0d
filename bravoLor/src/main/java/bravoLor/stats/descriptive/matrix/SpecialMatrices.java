package bravoLor.stats.descriptive.matrix;

import bravoLor.math.linear.Matrix;

public class SpecialMatrices {

	private SpecialMatrices() {
	}

	/**
	 * @return m with v[ j ] subtracted from each entry of column j
	 */
	public static Matrix columnWiseResiduals(Matrix m, double[] v) {
		Matrix r = m.copy();
		for (int i = 0; i < r.getRowDimension(); i++)
			for (int j = 0; j < v.length; j++)
				r.setEntry(i, j, r.getEntry(i, j) - v[j]);
		return r;
	}
}
