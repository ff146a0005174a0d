/*
 * Passes only the alignment cases to the superclass fit and keeps the data cases raw, aligning one
 * data case on request with the transform recovered for its alignment case. The shorter
 * constructors pass tolerance 0.001 and no maximum-variance rotation.
 */
package bravoLor.math.linear.geometrics;

import bravoLor.math.linear.Matrix;

public class DoubleGeneralizedProcrustesLowMemory extends GeneralizedProcrustes {

	protected Matrix[] rawDataA;

	protected DoubleGeneralizedProcrustesLowMemory() {
	}

	public DoubleGeneralizedProcrustesLowMemory(Matrix[] alignmentCases,
			Matrix[] dataAnalysisCases) {
		this(alignmentCases, dataAnalysisCases, 0.001, false);
	}

	public DoubleGeneralizedProcrustesLowMemory(Matrix[] alignmentCases,
			Matrix[] dataAnalysisCases, double tolerance) {
		this(alignmentCases, dataAnalysisCases, tolerance, false);
	}

	public DoubleGeneralizedProcrustesLowMemory(Matrix[] alignmentCases,
			Matrix[] dataAnalysisCases, boolean maxVarianceRotation) {
		this(alignmentCases, dataAnalysisCases, 0.001, maxVarianceRotation);
	}

	public DoubleGeneralizedProcrustesLowMemory(Matrix[] alignmentCases,
			Matrix[] dataAnalysisCases, double tolerance, boolean maxVarianceRotation) {
		super(alignmentCases, tolerance, maxVarianceRotation);
		this.rawDataA = dataAnalysisCases;
	}

	public Matrix getAlignedDataAnalysisMatrix(int index) {
		// diff is the centered raw size over the fitted shape size. The data case is translated,
		// rotated, then scaled with diff. index must be below the case count.
		double diff = Geometrics.calculateCentroidSize(Geometrics.center(raw[index]))
				/ Geometrics.calculateCentroidSize(shape[index]);
		Matrix rotation = Geometrics.getRotationMatrix(raw[index], shape[index]);
		Matrix moving = Geometrics.estimateTranslationVector(raw[index], centered[index]);
		return Geometrics.scale(Geometrics.rotate(Geometrics.translate(rawDataA[index], moving), rotation), diff);
	}

}
