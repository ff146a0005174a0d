package bravoLor.math.linear.geometrics;

import bravoLor.math.linear.Matrix;

/**
 * Generalized Procrustes fit: the shapes are rotated onto their mean shape until the residual
 * sum of squares changes by less than the tolerance.
 */
public class GeneralizedProcrustes extends Procrustes {

	protected GeneralizedProcrustes() {
	}

	public GeneralizedProcrustes(Matrix[] cases) {
		this(cases, 0.001, false);
	}

	public GeneralizedProcrustes(Matrix[] cases, double tolerance, boolean maxVarianceRotation) {
		init(cases);
		fit(tolerance);
		if (maxVarianceRotation)
			maxVarianceRotation();
	}
}
