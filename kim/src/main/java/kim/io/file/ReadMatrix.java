package kim.io.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import bravoLor.math.linear.Matrix;

/**
 * Reads a matrix from a text file: one row a line, the numbers separated by white space, blank
 * lines skipped. It reads what Matrix.toSquareString writes.
 */
public class ReadMatrix {

	private ReadMatrix() {
	}

	public static Matrix getMatrix(File file) throws FileNotFoundException, IOException {
		if (!file.isFile())
			throw new FileNotFoundException(file.toString());
		StringTokenizer lines = new StringTokenizer(ReadDataFile.getData(file.getPath()), "\n\r");
		Vector rows = new Vector();
		while (lines.hasMoreTokens()) {
			StringTokenizer cells = new StringTokenizer(lines.nextToken());
			double[] row = new double[cells.countTokens()];
			try {
				for (int x = 0; x < row.length; x++)
					row[x] = Double.parseDouble(cells.nextToken());
			} catch (NumberFormatException nfe) {
				throw new IOException(file + " holds no matrix: " + nfe.getMessage());
			}
			if (row.length > 0)
				rows.add(row);
		}
		if (rows.isEmpty())
			throw new IOException(file + " holds no matrix");
		return new Matrix((double[][]) rows.toArray(new double[rows.size()][]));
	}
}
