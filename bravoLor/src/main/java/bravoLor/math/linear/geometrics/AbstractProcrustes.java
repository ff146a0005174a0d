/*
 * Keeps per-case arrays for each stage of a Procrustes fit: raw, centered, preshape, shape, then
 * affine and size-restored versions, plus the consensus, centroid sizes and residuals. Subclasses
 * call init first, which sizes the arrays to N cases, and then run the steps so that each one
 * reads arrays an earlier step filled. Getters return new arrays that still share the stored
 * Matrix objects.
 */
package bravoLor.math.linear.geometrics;

import bravoLor.math.linear.Matrix;

abstract public class AbstractProcrustes extends Geometrics {

	/**
	 * vector of scale factors for each matrix 1 - cumlative scale factor
	 */
	protected double[] oldScaleFactor;

	/**
	 * vector of scale factors for each matrix newScaleFactor - cumlative scale
	 * factor
	 */
	protected double[] newScaleFactor;

	/**
	 * residual sum of squares from previous iteration
	 */
	protected double oldResidualSS;

	/**
	 * residual sum of squares from current iteration
	 */
	protected double newResidualSS;

	/**
	 * tolerance for stopping the iteration
	 */
	protected double tolerance;

	/**
	 * transformed affine space matrices
	 */
	protected Matrix[] affine;

	/**
	 * transformed affine space in size units
	 */
	protected Matrix[] affineSize;

	/**
	 * unform shape change
	 */
	protected Matrix[] uniform;

	/**
	 * Raw matrices
	 */
	protected Matrix[] raw;

	/**
	 * Centered matrices
	 */
	protected Matrix[] centered;

	/**
	 * Translation matrices
	 */
	protected Matrix[] translation;

	/**
	 * PreShape matrices
	 */
	protected Matrix[] preShape;

	/**
	 * Shape matrices
	 */
	protected Matrix[] shape;

	/**
	 * Rotation matrices
	 */
	protected Matrix[] rotations;

	/**
	 * consensus matrix
	 */
	protected Matrix consensus;

	/**
	 * Matrices in size units
	 */
	protected Matrix[] shapeSize;

	/**
	 * centroid sizes for all matrices
	 */
	protected double[] centroidSize;

	/**
	 * Number of matrices
	 */
	protected int N;

	protected AbstractProcrustes() {
	}

	protected void init(Matrix[] cases) {
		N = cases.length;
		raw = cases;
		centered = new Matrix[N];
		translation = new Matrix[N];
		preShape = new Matrix[N];
		centroidSize = new double[N];
		shape = new Matrix[N];
		rotations = new Matrix[N];
		shapeSize = new Matrix[N];
		affineSize = new Matrix[N];
	}

	protected void center() {
		centered = center(raw);
		// Each translation is the first row of raw minus centered, kept as a one-row matrix.
		for (int i = 0; i < N; i++)
			translation[i] = raw[i].subtract(centered[i]).getRowMatrix(0);
	}

	protected void translate(double[] center) {
		centered = translate(raw, center);
	}

	public Matrix[] getCenteredMatrices() {
		return copy(centered);
	}

	public Matrix[] getTranslationMatrices() {
		return copy(translation);
	}

	protected void scale() {
		centroidSize = calculateCentroidSizes(centered);
		for (int i = 0; i < N; i++)
			preShape[i] = scale(centered[i], centroidSize[i]);
	}

	public Matrix[] getPreShapeMatrices() {
		return copy(preShape);
	}

	public double[] getCentroidSizes() {
		// Returns the internal array itself, so changes made by a caller alter the stored sizes.
		return centroidSize;
	}

	protected void rotate() {
		shape = rotateRef(preShape, consensus);
	}

	public Matrix[] getShapeMatrices() {
		return copy(shape);
	}

	public Matrix[] getRotationMatrices() {
		return copy(getRotationMatrices(preShape, consensus));
	}

	protected void uniformShapeChange() {
		uniform = getUniformShapeChangeMatrices(shape, consensus);
		affine = uniformShapeChange(shape, consensus);
	}

	public Matrix[] getAffineMatrices() {
		return copy(affine);
	}

	public Matrix[] getUniformShapeChangeMatrices() {
		return copy(uniform);
	}

	protected void restoreSize() {
		for (int i = 0; i < N; i++) {
			// Must follow uniformShapeChange, which assigns affine; before that, affine is null.
			shapeSize[i] = shape[i].scalarMultiply(centroidSize[i]);
			affineSize[i] = affine[i].scalarMultiply(centroidSize[i]);
		}
	}

	public Matrix[] getShapeSizeMatrices() {
		return copy(shapeSize);
	}

	public Matrix[] getAffineSizeMatrices() {
		return copy(affineSize);
	}

	protected void estimateConcensus(Matrix[] all) {
		consensus = estimateMean(all);
	}

	public Matrix getConsensus() {
		return consensus;
	}

	protected void estimateScaleFactors(Matrix[] all, Matrix ref) {
		// init never allocates newScaleFactor or oldScaleFactor, so both must already hold at
		// least all.length entries. Each new factor compounds the old one.
		for (int i = 0; i < all.length; i++)
			newScaleFactor[i] = oldScaleFactor[i]
					* estimateScaleFactor(all[i], ref);
	}

	protected double estimateScaleFactor(Matrix mean, Matrix ref) {
		// Computes sqrt(tr(M Rᵀ) / (tr(M Mᵀ) tr(R Rᵀ))). If M equals R and tr(M Mᵀ) = 4, this is
		// sqrt(4 / 16) = 0.5. A negative cross trace gives NaN.
		return StrictMath.sqrt(mean.multiply(ref.transpose()).getTrace()
				/ (mean.multiply(mean.transpose()).getTrace() * ref.multiply(
						ref.transpose()).getTrace()));
	}

	protected void estimateResidualSS() {
		// N times one minus the consensus squared size: with N = 10 and tr(C Cᵀ) = 0.9, the result
		// is 1.0.
		newResidualSS = N
				* (1.0 - consensus.multiply(consensus.transpose()).getTrace());
	}

	public double getResidualSS() {
		return newResidualSS;
	}

	protected Matrix[] copy(Matrix[] in) {
		Matrix[] out = new Matrix[in.length];
		// Copies references only, so the returned matrices are the stored ones.
		System.arraycopy(in, 0, out, 0, in.length);
		return out;
	}

	protected void maxVarianceRotation() {
		Matrix eigen = getMaxRotationMatrix(consensus);
		// Consensus, shape and shapeSize all turn by the same matrix so they stay in one frame;
		// affine and affineSize are not rotated. shapeSize must already be filled by restoreSize.
		consensus = consensus.multiply(eigen);
		for (int x = 0; x < N; x++) {
			shape[x] = shape[x].multiply(eigen);
			shapeSize[x] = shapeSize[x].multiply(eigen);
		}
	}
}
