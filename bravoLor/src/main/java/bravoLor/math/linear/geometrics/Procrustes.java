package bravoLor.math.linear.geometrics;

import bravoLor.math.linear.Matrix;

/**
 * Ordinary Procrustes fit: every case is centred, scaled to unit centroid size and rotated onto
 * the first case's pre-shape.
 */
public class Procrustes extends AbstractProcrustes {

	protected Procrustes() {
	}

	public Procrustes(Matrix[] cases) {
		init(cases);
		fit(Double.POSITIVE_INFINITY);
	}

	/**
	 * Centres and scales the cases and rotates them onto the first pre-shape, then onto their
	 * mean shape, estimated again until the residual sum of squares changes by less than
	 * tolerance (an infinite tolerance stops after the first rotation).
	 */
	protected void fit(double tolerance) {
		this.tolerance = tolerance;
		center();
		scale();
		consensus = getFittedPreShapes()[0];
		do {
			oldResidualSS = newResidualSS;
			rotate();
			estimateConcensus(getFittedShapes());
			estimateResidualSS();
		} while (StrictMath.abs(oldResidualSS - newResidualSS) >= tolerance);
		uniformShapeChange();
		restoreSize();
	}

	/**
	 * @return the pre-shapes that are rotated onto the consensus
	 */
	protected Matrix[] getFittedPreShapes() {
		return preShape;
	}

	/**
	 * @return the rotated shapes that the consensus is the mean of
	 */
	protected Matrix[] getFittedShapes() {
		return shape;
	}
}
