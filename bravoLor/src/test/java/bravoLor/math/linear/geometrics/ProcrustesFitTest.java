/*
 * Checks the Procrustes fits on made-up data. Similarity copies of one configuration must fit to a
 * single shape with zero residual and keep their sizes. Noisy data must give centred shapes of
 * unit size whose mean is the consensus, and every array getter must return one entry a case.
 * Further tests cover the two-set fit, the maximum-variance rotation and ResistantFit.
 */
package bravoLor.math.linear.geometrics;

import static bravoLor.math.linear.geometrics.GeometricsStaticsTest.assertMatrixEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Random;

import org.junit.Test;

import bravoLor.math.linear.Matrix;

public class ProcrustesFitTest {

	static final Matrix SHAPE = GeometricsStaticsTest.SHAPE;

	static final double[] SIZES = { 1.0, 2.5, 0.4 };

	/** similarity-transformed copies of one configuration */
	static Matrix[] copies(Matrix m) {
		Matrix[] c = new Matrix[SIZES.length];
		for (int i = 0; i < c.length; i++)
			c[i] = Geometrics.translate(Geometrics.rotateAngle(m, i * 0.9).scalarMultiply(SIZES[i]),
					new double[] { i * 3.0, -i });
		return c;
	}

	static Matrix[] noisy(Random random, int n, int landmarks) {
		Matrix[] m = new Matrix[n];
		for (int i = 0; i < n; i++) {
			m[i] = new Matrix(landmarks, 2);
			for (int j = 0; j < landmarks; j++) {
				// Landmark j lies near (3j, j²) plus unit Gaussian noise; a seeded Random makes
				// the data the same on every run.
				m[i].setEntry(j, 0, 3 * j + random.nextGaussian());
				m[i].setEntry(j, 1, j * j + random.nextGaussian());
			}
		}
		return m;
	}

	static void assertSameShapes(Matrix[] shapes) {
		for (int i = 1; i < shapes.length; i++)
			assertMatrixEquals(shapes[0], shapes[i], 1e-6);
	}

	@Test
	public void copiesOfOneConfigurationGiveOneShape() {
		Matrix[] cases = copies(SHAPE);
		double size = Geometrics.calculateCentroidSize(Geometrics.center(SHAPE));
		AbstractProcrustes[] fits = { new Procrustes(cases), new GeneralizedProcrustes(cases) };
		for (AbstractProcrustes fit : fits) {
			assertSameShapes(fit.getShapeMatrices());
			assertEquals(0.0, fit.getResidualSS(), 1e-9);
			for (int i = 0; i < SIZES.length; i++) {
				// Sizes are restored after fitting, so copy i keeps the centred centroid size
				// times SIZES[i].
				assertEquals(size * SIZES[i], fit.getCentroidSizes()[i], 1e-9);
				assertEquals(size * SIZES[i], Geometrics.calculateCentroidSize(fit.getShapeSizeMatrices()[i]), 1e-9);
			}
		}
	}

	@Test
	public void noisyDataGivesCentredUnitShapesAndEveryGetterAnswers() throws Exception {
		Matrix[] cases = noisy(new Random(1), 6, 5);
		GeneralizedProcrustes gpa = new GeneralizedProcrustes(cases);
		for (Matrix shape : gpa.getShapeMatrices()) {
			assertArrayEquals(new double[] { 0, 0 }, shape.columnMeans(), 1e-9);
			assertEquals(1.0, Geometrics.calculateCentroidSize(shape), 1e-9);
		}
		assertTrue(gpa.getResidualSS() > 0);
		// the consensus is the mean of the shapes
		assertMatrixEquals(Geometrics.estimateMean(gpa.getShapeMatrices()), gpa.getConsensus(), 1e-9);
		Matrix[] dataCases = noisy(new Random(2), 6, 3);
		Object[] fits = { new Procrustes(cases), gpa, new GeneralizedProcrustes(cases, 1e-6, true),
				new DoubleGeneralizedProcrustes(cases, dataCases),
				new DoubleGeneralizedProcrustesLowMemory(cases, dataCases) };
		// Every public getter with no parameters and an array result must give one entry a case,
		// six here, and no null object.
		for (Object fit : fits)
			for (Method getter : fit.getClass().getMethods())
				if (getter.getName().startsWith("get") && getter.getParameterTypes().length == 0
						&& getter.getReturnType().isArray()) {
					// A double[] cannot be cast to Object[], so it is replaced by an empty array
					// of the same length, used only to count.
					Object[] result = (Object[]) (getter.getReturnType() == double[].class
							? new Object[((double[]) getter.invoke(fit)).length] : (Object[]) getter.invoke(fit));
					assertEquals(getter.getName(), cases.length, result.length);
					for (Object each : result)
						if (getter.getReturnType() != double[].class)
							assertNotNull(getter.getName(), each);
				}
	}

	@Test
	public void twoSetFitCarriesTheDataSetAlong() {
		Matrix whole = new Matrix(new double[][] { { 0, 0 }, { 4, 0 }, { 4, 2 }, { 1, 3 }, { 2, 5 }, { -1, 1 } });
		Matrix[] cases = copies(whole);
		Matrix[] alignment = new Matrix[cases.length];
		Matrix[] data = new Matrix[cases.length];
		for (int i = 0; i < cases.length; i++) {
			double[][] d = cases[i].getData();
			// The first four landmarks drive the fit and the last two are carried along.
			alignment[i] = new Matrix(new double[][] { d[0], d[1], d[2], d[3] });
			data[i] = new Matrix(new double[][] { d[4], d[5] });
		}
		DoubleGeneralizedProcrustes fit = new DoubleGeneralizedProcrustes(alignment, data);
		assertSameShapes(fit.getShapeAnalysisMatrices());
		assertSameShapes(fit.getShapeMatrices());
		assertEquals(0.0, fit.getResidualSS(), 1e-9);

		DoubleGeneralizedProcrustes noisy = new DoubleGeneralizedProcrustes(noisy(new Random(3), 5, 4),
				noisy(new Random(4), 5, 2));
		// The same seeds give both fits identical input, so the low-memory fit's aligned data must
		// match the standard fit's shapes.
		DoubleGeneralizedProcrustesLowMemory low = new DoubleGeneralizedProcrustesLowMemory(
				noisy(new Random(3), 5, 4), noisy(new Random(4), 5, 2));
		for (int i = 0; i < 5; i++)
			assertMatrixEquals(noisy.getShapeMatrices()[i], low.getAlignedDataAnalysisMatrix(i), 1e-9);
	}

	@Test
	public void maxVarianceRotationPutsTheWidestSpreadOnY() {
		// A diamond 20 wide and 2 high: after the rotation, the y spread must exceed ten times the
		// x spread, with no covariance between x and y.
		Matrix[] cases = copies(new Matrix(new double[][] { { 0, 0 }, { 10, 1 }, { 20, 0 }, { 10, -1 } }));
		Matrix consensus = new GeneralizedProcrustes(cases, 0.001, true).getConsensus();
		double[] x = consensus.getColumn(0);
		double[] y = consensus.getColumn(1);
		double xx = 0, yy = 0, xy = 0;
		for (int i = 0; i < x.length; i++) {
			xx += x[i] * x[i];
			yy += y[i] * y[i];
			xy += x[i] * y[i];
		}
		assertTrue(yy > 10 * xx);
		assertEquals(0.0, xy, 1e-9);
	}

	@Test
	public void resistantFitUndoesScaleRotationAndTranslation() {
		Matrix one = Geometrics.center(SHAPE);
		// two is one turned by 0.4 rad and doubled in size.
		Matrix two = Geometrics.rotateAngle(one, 0.4).scalarMultiply(2.0);
		ResistantFit fit = new ResistantFit(new Matrix[] { one, two });
		assertEquals(2.0, fit.scaleFactor(one, two), 1e-9);
		assertMatrixEquals(one, Geometrics.rotateAngle(two, fit.rotationAngle(one, two)).scalarMultiply(0.5), 1e-9);
		Matrix moved = Geometrics.translate(one, new double[] { -3, 1 });
		assertMatrixEquals(one, Geometrics.translate(moved, fit.translationVector(one, moved)), 1e-9);

		// a similar copy with one landmark far off: the others are fitted exactly
		Matrix seven = new Matrix(new double[][] { { 0, 0 }, { 4, 0 }, { 4, 2 }, { 1, 3 }, { 2, 5 }, { -1, 1 }, { 3, -2 } });
		Matrix odd = Geometrics.translate(Geometrics.rotateAngle(seven, 0.4).scalarMultiply(2.0), new double[] { 3, -1 });
		// Landmark 6 of an otherwise similar copy is moved far off in x.
		odd.setEntry(6, 0, 40);
		ResistantFit resistant = new ResistantFit(new Matrix[] { seven, odd });
		// The six ordinary landmarks of the two fitted configurations in a must agree.
		for (int i = 0; i < 6; i++)
			assertArrayEquals(resistant.a[0].getRow(i), resistant.a[1].getRow(i), 1e-9);
	}
}
