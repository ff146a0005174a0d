/*
 * Runs Procrustes steps on alignment cases and carries each resulting transform over to the
 * matching data case. The A arrays hold the alignment stages, while the inherited arrays hold the
 * data stages. Translations, centroid sizes, rotations and the uniform change are computed from
 * the alignment side and then applied to both sides. The steps run as center, scale, rotate,
 * uniformShapeChange, restoreSize, because each one reads arrays that an earlier step fills.
 */
package bravoLor.math.linear.geometrics;

import bravoLor.DifferentArrayLengthException;
import bravoLor.math.linear.Matrix;

abstract public class AbstractDoubleProcrustes extends Procrustes {
	/*
	 * Alignment and data reference matrices
	 */
	protected Matrix[] rawA;

	protected Matrix[] centeredA;

	protected Matrix[] preShapeA;

	protected Matrix[] shapeA;

	protected Matrix[] shapeSizeA;

	protected Matrix[] affineA;

	protected Matrix[] affineSizeA;

	protected Matrix[] uniformA;

	protected AbstractDoubleProcrustes() {
	}

	protected void init(Matrix[] alignmentCases, Matrix[] dataAnalysisCases) {
		// Both sets must have the same length because every loop pairs the i-th alignment case
		// with the i-th data case. affineA is not allocated here, because uniformShapeChange
		// assigns it whole.
		if (alignmentCases.length != dataAnalysisCases.length)
			throw new DifferentArrayLengthException("Matrices are of different length: "
					+ alignmentCases.length + " versus " + dataAnalysisCases.length);
		init(dataAnalysisCases);
		N = alignmentCases.length;
		rawA = alignmentCases;
		centeredA = new Matrix[N];
		preShapeA = new Matrix[N];
		shapeA = new Matrix[N];
		shapeSizeA = new Matrix[N];
		affineSizeA = new Matrix[N];
	}

	protected void center() {
		centeredA = center(rawA);
		for (int i = 0; i < N; i++) {
			translation[i] = rawA[i].subtract(centeredA[i]);
			// The data case is moved by the first row of its alignment case's offset, not by its
			// own centre.
			centered[i] = translate(raw[i], translation[i].getRow(0));
		}
	}

	protected void print(double[][] a) {
		System.out.println("Start Matrix");
		for (int x = 0; x < a.length; x++) {
			for (int y = 0; y < a[0].length; y++)
				System.out.print(a[x][y] + " ");
			System.out.println("");
		}
		System.out.println("End Matrix");
	}

	protected void print(Matrix a) {
		print(a.getData());
	}

	protected void translate(double[] center) {
		centered = translate(raw, center);
		centeredA = translate(rawA, center);
	}

	public Matrix[] getCenteredAnalysisMatrices() {
		return copy(centeredA);
	}

	protected void scale() {
		// Sizes come from the centered alignment cases, so each data case is scaled by its
		// alignment case's size.
		calculateCentroidSizes();
		for (int i = 0; i < N; i++) {
			preShapeA[i] = scale(centeredA[i], centroidSize[i]);
			preShape[i] = scale(centered[i], centroidSize[i]);
		}
	}

	public Matrix[] getPreShapeAnalysisMatrices() {
		return copy(preShapeA);
	}

	protected void calculateCentroidSizes() {
		centroidSize = calculateCentroidSizes(centeredA);
	}

	protected void rotate() {
		shapeA = rotateRef(preShapeA, consensus);
		// Data cases receive the rotations found between the alignment preshapes and the
		// consensus.
		shape = rotate(preShape, getRotationAnalysisMatrices());
	}

	public Matrix[] getShapeAnalysisMatrices() {
		return copy(shapeA);
	}

	public Matrix[] getRotationAnalysisMatrices() {
		return getRotationMatrices(preShapeA, consensus);
	}

	public Matrix[] getRotationMatrices() {
		return getRotationAnalysisMatrices();
	}

	protected void uniformShapeChange() {
		uniform = getUniformShapeChangeMatrices(shapeA, consensus);
		affine = uniformShapeChange(shape, uniform);
		affineA = uniformShapeChange(shapeA, uniform);
	}

	public Matrix[] getAffineAnalysisMatrices() {
		return copy(affineA);
	}

	protected void restoreSize() {
		for (int i = 0; i < N; i++) {
			shapeSize[i] = shape[i].scalarMultiply(centroidSize[i]);
			shapeSizeA[i] = shapeA[i].scalarMultiply(centroidSize[i]);
			affineSize[i] = affine[i].scalarMultiply(centroidSize[i]);
			affineSizeA[i] = affineA[i].scalarMultiply(centroidSize[i]);
		}
	}

	public Matrix[] getShapeSizeAnalysisMatrices() {
		return copy(shapeSizeA);
	}

	public Matrix[] getAffineSizeAnalysisMatrices() {
		return copy(affineSizeA);
	}
}
