/*
 * Holds a dense matrix as data[row][column] and hands most arithmetic to commons-math. real()
 * wraps the live array without copying, each operation builds a new Matrix from the commons
 * result, and the result owns its own array, so operations leave this matrix unchanged. getData
 * and getRow return copies, while getDataRef exposes the live array.
 */
package bravoLor.math.linear;

import java.util.Arrays;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.DecompositionSolver;
import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.RealMatrix;

/**
 * A dense matrix of doubles, data[ row ][ column ].
 */
public class Matrix {

	/**
	 * Rows are not checked for equal length here; getColumnDimension reads only row 0.
	 */
	protected double[][] data;

	/**
	 * LU decomposition that inverse() last used
	 */
	protected DecompositionSolver lu;

	public Matrix() {
		// An empty matrix has zero rows, and getColumnDimension then gives 0 as well.
		data = new double[0][0];
	}

	public Matrix(int rows, int columns) {
		data = new double[rows][columns];
	}

	public Matrix(int rows, int columns, double value) {
		this(rows, columns);
		for (int i = 0; i < rows; i++)
			Arrays.fill(data[i], value);
	}

	public Matrix(double[][] d) {
		// Copies every row, so later changes to d do not reach this matrix.
		copyIn(d);
	}

	protected Matrix(RealMatrix m) {
		// getData on a commons matrix returns a fresh copy, so the new Matrix shares nothing with
		// m.
		data = m.getData();
	}

	protected void copyIn(double[][] d) {
		data = new double[d.length][];
		for (int i = 0; i < d.length; i++)
			data[i] = d[i].clone();
	}

	protected RealMatrix real() {
		// With copying off, commons reads the live entries; it rejects zero rows, zero columns or
		// rows of unequal length, so any arithmetic on an empty matrix throws.
		return new Array2DRowRealMatrix(data, false);
	}

	public int getRowDimension() {
		return data.length;
	}

	public int getColumnDimension() {
		return data.length == 0 ? 0 : data[0].length;
	}

	public double getEntry(int row, int column) {
		return data[row][column];
	}

	public void setEntry(int row, int column, double value) {
		data[row][column] = value;
	}

	/**
	 * @return a copy of the entries
	 */
	public double[][] getData() {
		// Passing the array through the copying constructor gives a deep copy.
		return new Matrix(data).data;
	}

	/**
	 * @return the entries themselves
	 */
	public double[][] getDataRef() {
		return data;
	}

	public double[] getRow(int row) {
		return data[row].clone();
	}

	public Matrix getRowMatrix(int row) {
		return createRowMatrix(data[row]);
	}

	public double[] getColumn(int column) {
		double[] c = new double[data.length];
		for (int i = 0; i < data.length; i++)
			c[i] = data[i][column];
		return c;
	}

	public Matrix copy() {
		return new Matrix(data);
	}

	public Matrix transpose() {
		return new Matrix(real().transpose());
	}

	public Matrix add(Matrix m) {
		return new Matrix(real().add(m.real()));
	}

	public Matrix subtract(Matrix m) {
		return new Matrix(real().subtract(m.real()));
	}

	/**
	 * @return this x m
	 */
	public Matrix multiply(Matrix m) {
		// The column count of this must equal the row count of m, or commons throws a
		// DimensionMismatchException.
		return new Matrix(real().multiply(m.real()));
	}

	/**
	 * @return m x this
	 */
	public Matrix preMultiply(Matrix m) {
		return m.multiply(this);
	}

	public Matrix scalarMultiply(double d) {
		return new Matrix(real().scalarMultiply(d));
	}

	public double getTrace() {
		return real().getTrace();
	}

	public Matrix inverse() {
		// Keeps the solver in lu; a singular matrix makes getInverse throw.
		lu = new LUDecomposition(real()).getSolver();
		return new Matrix(lu.getInverse());
	}

	public double[] columnMeans() {
		double[] means = new double[getColumnDimension()];
		for (int j = 0; j < means.length; j++) {
			for (int i = 0; i < data.length; i++)
				means[j] += data[i][j];
			// With zero rows, means has length 0 and this line never runs. For rows (0,0), (4,0),
			// (4,2), (1,3) the means are (2.25, 1.25).
			means[j] /= data.length;
		}
		return means;
	}

	public static Matrix createRowMatrix(double[] row) {
		return new Matrix(new double[][] { row });
	}

	public static Matrix getIdentity(int dimension) {
		Matrix m = new Matrix(dimension, dimension);
		for (int i = 0; i < dimension; i++)
			m.data[i][i] = 1.0;
		return m;
	}

	/**
	 * @return one row a line, the entries separated by tabs
	 */
	public String toSquareString() {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++)
				s.append(j == 0 ? "" : "\t").append(data[i][j]);
			s.append("\n");
		}
		return s.toString();
	}
}
