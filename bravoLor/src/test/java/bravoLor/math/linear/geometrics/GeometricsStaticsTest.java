/*
 * Checks the static Geometrics functions on small configurations whose results can be worked out
 * by hand: centring and translation, centroid size and scaling, rotation and angles, uniform shape
 * change, tangent-space projection, the split between specimen and landmark matrices, and
 * distances with their variances. The last test runs two demo programs and looks for known lines
 * in what they print.
 */
package bravoLor.math.linear.geometrics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

import bravoLor.DifferentArrayLengthException;
import bravoLor.math.linear.Matrix;

public class GeometricsStaticsTest {

	static final double E = 1e-9;

	/**
	 * Four landmarks as rows of (x, y); the column means are (2.25, 1.25).
	 */
	static final Matrix SHAPE = new Matrix(new double[][] { { 0, 0 }, { 4, 0 }, { 4, 2 }, { 1, 3 } });

	static void assertMatrixEquals(Matrix expected, Matrix actual, double delta) {
		assertEquals(expected.getRowDimension(), actual.getRowDimension());
		for (int i = 0; i < expected.getRowDimension(); i++)
			assertArrayEquals(expected.getRow(i), actual.getRow(i), delta);
	}

	@Test
	public void centreTranslateAndTheirLengthCheck() {
		Matrix c = Geometrics.center(SHAPE);
		assertArrayEquals(new double[] { 0, 0 }, c.columnMeans(), E);
		// Translating by the column means gives the centred shape.
		assertMatrixEquals(c, Geometrics.translate(SHAPE, SHAPE.columnMeans()), E);
		assertMatrixEquals(c, Geometrics.center(new Matrix[] { SHAPE })[0], E);
		try {
			// Three translation values for a two-column matrix throw
			// DifferentArrayLengthException.
			Geometrics.translate(SHAPE, new double[] { 1, 2, 3 });
			throw new AssertionError("no DifferentArrayLengthException");
		} catch (DifferentArrayLengthException expected) {
		}
		try {
			Geometrics.scale(new Matrix[] { SHAPE }, new double[] { 1, 2 });
			throw new AssertionError("no DifferentArrayLengthException");
		} catch (DifferentArrayLengthException expected) {
		}
	}

	@Test
	public void centroidSizeAndScaling() {
		Matrix square = Geometrics.center(new Matrix(new double[][] { { 0, 0 }, { 2, 0 }, { 2, 2 }, { 0, 2 } }));
		// The centred square has corners (±1, ±1), each 2 squared from the centre, so 4 × 2 = 8
		// and its centroid size is √8.
		assertEquals(StrictMath.sqrt(8), Geometrics.calculateCentroidSize(square), E);
		assertEquals(1.0, Geometrics.calculateCentroidSize(Geometrics.scaleCentroid(square)), E);
		assertArrayEquals(new double[] { 1.0, 1.0 },
				Geometrics.calculateCentroidSizes(Geometrics.scaleCentroid(new Matrix[] { square, SHAPE })), E);
	}

	@Test
	public void rotationMatrixTurnsARotatedCopyBack() {
		Matrix c = Geometrics.center(SHAPE);
		Matrix turned = Geometrics.rotateAngle(c, 0.7);
		assertMatrixEquals(c, Geometrics.rotateRef(turned, c), E);
		// The rotation taking the turned copy back is the opposite angle, -0.7.
		assertEquals(-0.7, Geometrics.getAngle(Geometrics.getRotationMatrix(turned, c)), E);
		assertMatrixEquals(c, Geometrics.rotate(new Matrix[] { turned, c }, Geometrics.getRotationMatrices(
				new Matrix[] { turned, c }, c))[0], E);
	}

	@Test
	public void angleRoundTrip() {
		assertEquals(0.5, Geometrics.getAngle(Geometrics.getRotationMatrix(0.5)), E);
		assertEquals(-2.0, Geometrics.getAngle(Geometrics.getRotationMatrix(-2.0)), E);
		// rotateAngle turns row vectors clockwise
		assertArrayEquals(new double[] { 0, -1 },
				Geometrics.rotateAngle(Matrix.createRowMatrix(new double[] { 1, 0 }), StrictMath.PI / 2).getRow(0), E);
	}

	@Test
	public void uniformShapeChangeFindsTheAffineMatrix() {
		Matrix affine = new Matrix(new double[][] { { 1.2, 0.3 }, { -0.1, 0.8 } });
		Matrix c = Geometrics.center(SHAPE);
		// sheared is an exact linear image of c, so the recovered matrix must equal affine to
		// 1e-9.
		Matrix sheared = c.multiply(affine);
		assertMatrixEquals(affine, Geometrics.getUniformShapeChangeMatrix(c, sheared), E);
		assertMatrixEquals(sheared, Geometrics.uniformShapeChange(c, sheared), E);
	}

	@Test
	public void tangentSpaceProjectionIsNormalToTheMean() {
		Matrix[] shapes = { SHAPE, Geometrics.rotateAngle(SHAPE, 0.1), SHAPE.scalarMultiply(1.1) };
		Matrix combined = Geometrics.combineSpecimenMatrices(shapes);
		Matrix projected = Geometrics.tangentSpaceProjection(combined);
		Matrix mean = Matrix.createRowMatrix(combined.columnMeans());
		// One dot product a row; each projected specimen must be at right angles to the mean.
		Matrix dots = projected.multiply(mean.transpose());
		for (int i = 0; i < shapes.length; i++)
			assertEquals(0.0, dots.getEntry(i, 0), E);
		assertMatrixEquals(Geometrics.createSpecimenMatrices(projected)[2], Geometrics.tangentSpaceProjection(shapes)[2], E);
	}

	@Test
	public void specimenAndLandmarkMatricesRoundTrip() {
		// Two specimens, one a row, each with three landmarks of x and y.
		Matrix combined = new Matrix(new double[][] { { 1, 2, 3, 4, 5, 6 }, { 7, 8, 9, 10, 11, 12 } });
		Matrix[] specimens = Geometrics.createSpecimenMatrices(combined);
		assertEquals(2, specimens.length);
		assertArrayEquals(new double[] { 3, 4 }, specimens[0].getRow(1), 0);
		Matrix[] landmarks = Geometrics.createLMMatrices(combined);
		assertEquals(3, landmarks.length);
		// Landmark matrices have one row per specimen, so landmark 1 of specimen 1 is (9, 10).
		assertArrayEquals(new double[] { 9, 10 }, landmarks[1].getRow(1), 0);
		assertMatrixEquals(combined, Geometrics.combineSpecimenMatrices(specimens), 0);
		assertMatrixEquals(combined, Geometrics.combineLMMatrices(landmarks), 0);
	}

	@Test
	public void meanDistancesAndTheirVariances() {
		Matrix a = new Matrix(new double[][] { { 0, 0 }, { 1, 0 } });
		Matrix b = new Matrix(new double[][] { { 2, 0 }, { 1, 4 } });
		Matrix c = new Matrix(new double[][] { { 1, 0 }, { 1, 2 } });
		Matrix mean = Geometrics.estimateMean(new Matrix[] { a, b, c });
		// Landmark 0 averages to ((0+2+1)/3, 0) = (1, 0), and landmark 1 to (1, (0+4+2)/3) = (1,
		// 2).
		assertMatrixEquals(new Matrix(new double[][] { { 1, 0 }, { 1, 2 } }), mean, E);
		// a and b differ by (2, 0) and (0, 4), so 4 + 16 = 20.
		assertEquals(StrictMath.sqrt(20), Geometrics.calculateProcrustesDistance(a, b), E);
		// One distance a pair: a–b gives √20, and the other two pairs differ by (1, 0) and (0, 2),
		// giving √5 each.
		assertArrayEquals(new double[] { StrictMath.sqrt(20), StrictMath.sqrt(5), StrictMath.sqrt(5) },
				Geometrics.calculateProcrustesDistances(new Matrix[] { a, b, c }), E);
		assertArrayEquals(new double[] { 4, 16 }, Geometrics.calculateSquaredLMProcrustesDistances(a, b), E);
		assertArrayEquals(new double[] { -2, -4 }, Geometrics.calculateSignedPointDistances(a, b), E);
		// squared distances to the mean: landmark 0: 1, 1, 0; landmark 1: 4, 4, 0
		assertArrayEquals(new double[] { 2.0 / 3, 8.0 / 3 },
				Geometrics.calculateMeanSquaredProcrustesDistances(new Matrix[] { a, b, c }), E);
		// Sample variances with n − 1: 1, 1, 0 have mean 2/3 and squared deviations summing to
		// 6/9, so (6/9) / 2 = 1/3; 4, 4, 0 give (96/9) / 2 = 16/3.
		assertArrayEquals(new double[] { 1.0 / 3, 16.0 / 3 },
				Geometrics.calculateSquaredProcrustesDistanceVariances(new Matrix[] { a, b, c }), E);
	}

	@Test
	public void demoProgramsRunAndPrint() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured and always restored in the finally block.
		System.setOut(new PrintStream(printed));
		try {
			GeometricsTest.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("0.0\t2.0"));

		// Runs LowMemoryTest in a separate JVM on the same class path, with error output merged
		// into standard output.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), LowMemoryTest.class.getName()).redirectErrorStream(true).start();
		ByteArrayOutputStream child = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = p.getInputStream().read(buffer)) > 0;)
			child.write(buffer, 0, n);
		// The child must exit with status 0.
		assertEquals(0, p.waitFor());
		// the undone alignment prints the original configuration again
		assertTrue(child.toString(), child.toString().split("11.0\t7.0").length > 2);
	}
}
