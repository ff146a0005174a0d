package bravoLor.math.linear.geometrics;

import bravoLor.math.linear.Matrix;

/**
 * Generalized Procrustes fit of the alignment cases that carries the data analysis cases along
 * by the same translation, scaling and rotation.
 */
public class DoubleGeneralizedProcrustes extends AbstractDoubleProcrustes {

	public DoubleGeneralizedProcrustes(Matrix[] alignmentCases, Matrix[] dataAnalysisCases) {
		init(alignmentCases, dataAnalysisCases);
		fit(0.001);
	}

	protected Matrix[] getFittedPreShapes() {
		return preShapeA;
	}

	protected Matrix[] getFittedShapes() {
		return shapeA;
	}
}
