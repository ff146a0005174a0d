/*
 * Holds (x, y) points as a two-column matrix, along with drawing colours and the bounding box of
 * its points, which BasicGraph reads to scale its plot.
 */
package bravoLor.graphs;

import bravoLor.math.linear.Matrix;

import java.awt.Color;

public class DataSet extends Matrix {

	private Color outlineColor = Color.BLACK;

	private Color fillColor = Color.BLACK;

	public double minX = 0.;

	public double minY = 0.;

	public double maxX = 0.;

	public double maxY = 0.;

	public DataSet() {
		minMax();
	}

	public DataSet(int rowDimension) {
		super(rowDimension, 2);
		minMax();
	}

	public DataSet(double[][] d) {
		this(d, Color.BLACK);
	}

	public DataSet(double[][] d, Color fill) {
		// Only the first row is checked, so d needs at least one row, and that row must have
		// exactly two entries.
		if (d[0].length != 2)
			throw new GraphException("Input data should be of the type (x, y).");
		copyIn(d);
		lu = null;
		minMax();
		this.fillColor = fill;
	}

	/**
	 * The first row sets all four bounds and later rows only widen them. With no rows the bounds
	 * stay at zero.
	 */
	private void minMax() {
		for (int x = 0; x < data.length; x++) {
			if (x == 0 || minX > data[x][0]) minX = data[x][0];
			if (x == 0 || minY > data[x][1]) minY = data[x][1];
			if (x == 0 || maxX < data[x][0]) maxX = data[x][0];
			if (x == 0 || maxY < data[x][1]) maxY = data[x][1];
		}
	}

	public Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(Color fill) {
		this.fillColor = fill;
	}

	public Color getOutlineColor() {
		return outlineColor;
	}

	public void setOutlineColor(Color outline) {
		this.outlineColor = outline;
	}
}
