/*
 * Exercises library helpers with small fixed inputs: circle geometry, rounding and gap filling in
 * separated text, random series and matrices, heap sorts that carry objects or strings along with
 * their keys, median and binomial values, the country code table and a file chooser dialog.
 */
package kim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Arrays;

import javax.swing.JFileChooser;

import org.junit.Test;

import bravoLor.math.linear.Matrix;
import kim.geom.Circle;
import kim.lang.DoubleArray;
import kim.math.CommaSeparated;
import kim.math.Random;
import kim.math.SemiColonSeparated;
import kim.math.TabSeparated;
import kim.math.sort.ObjectHeapSort;
import kim.math.sort.Sort;
import kim.math.sort.StringHeapSort;
import kim.stats.Binomial;
import kim.stats.Median;
import kim.swing.dialog.JDialogFileChooser;
import kim.util.CountryCodes;

public class LibraryTest {

	@Test
	public void circleKeepsItsCentre() {
		Circle c = new Circle(10, 20, 4);
		// Changing the diameter from 4 to 8 must leave the centre at 10, 20 and make the width 8.
		c.setDiameter(8);
		assertEquals(10, c.getCenterX(), 0);
		assertEquals(20, c.getCenterY(), 0);
		assertEquals(8, c.getWidth(), 0);
		c.setCenter(1, 2);
		assertEquals(1, c.getCenterX(), 0);
	}

	@Test
	public void numbersAndText() {
		assertEquals(3.14, kim.math.Decimal.get(3.14159, 2), 0);
		assertEquals("3.5", kim.lang.Decimal.getUS("3,5"));
		assertEquals(7.0, DoubleArray.maxValue(new double[] { 2, 7, -1 }), 0);
		assertEquals(-1.0, DoubleArray.minValue(new double[] { 2, 7, -1 }), 0);
		// Each empty field between commas becomes a 0, so "1,,,4,0" gains two zeros; the semicolon
		// and tab variants fill gaps with the given char or with a space.
		assertEquals("1,0,0,4,0", CommaSeparated.addZeros("1,,,4,0"));
		assertEquals("a;x;b", SemiColonSeparated.addChar("a;;b", 'x'));
		assertEquals("a\t \tb", TabSeparated.addSpaces("a\t\tb"));
	}

	@Test
	public void randomSeriesIsAPermutation() {
		// Sorting the series and finding 1 through 20 in order shows each number appears exactly
		// once.
		int[] series = Random.seriesInt(20);
		Arrays.sort(series);
		for (int i = 0; i < 20; i++)
			assertEquals(i + 1, series[i]);
		for (int x : Random.multiInt(3, 50))
			assertTrue(x >= 0 && x < 3);
		// Row index 2 is read, so the matrix has at least three rows, and every value in it lies
		// from 2.0 up to but not including 5.0.
		Matrix m = Random.doubleMatrix(2.0, 5.0, 3, 4);
		assertEquals(4, m.getColumnDimension());
		for (double d : m.getRow(2))
			assertTrue(d >= 2.0 && d < 5.0);
	}

	@Test
	public void sortingAndStatistics() {
		assertEquals(3.0, Median.get(new double[] { 5, 1, 3 }), 0);
		// An even count gives the mean of the two middle values: 2 and 3 give 2.5.
		assertEquals(2.5, Median.get(new double[] { 4, 1, 3, 2 }), 0);
		// The objects array is reordered along with the keys, so "a" ends up beside key 1.
		ObjectHeapSort objects = new ObjectHeapSort(new double[] { 3, 1, 2 }, new Object[] { "c", "a", "b" });
		assertArrayEquals(new double[] { 1, 2, 3 }, objects.getSortedSizes(), 0);
		assertArrayEquals(new Object[] { "a", "b", "c" }, objects.getSortedObjects());
		StringHeapSort strings = new StringHeapSort(new double[] { 2, 9, 5 }, new String[] { "two", "nine", "five" });
		strings.sortDirection(Sort.DESCENDING);
		assertArrayEquals(new String[] { "nine", "five", "two" }, strings.getSortedStrings());
		// 0.375 equals 3 × 0.5 × 0.5 × 0.5, the chance of exactly one success in three trials at
		// 0.5.
		assertEquals(0.375, Binomial.get(3, 1, 0.5), 1e-12);
	}

	@Test
	public void countryCodesMapCountriesToCodes() {
		new CountryCodes();
		assertEquals("nl", CountryCodes.allCountries.get("Netherlands"));
		assertEquals("uk", CountryCodes.allCountries.get("United Kingdom"));
	}

	@Test
	public void fileChooserDialogHoldsItsChooserAndClosesOnApprove() {
		JDialogFileChooser d = new JDialogFileChooser(new Frame(), "Pick", false, null);
		JFileChooser chooser = (JFileChooser) d.getContentPane().getComponent(0);
		// setVisible has to return for the test to go on, so with these arguments the dialog does
		// not block as a modal one would.
		d.setVisible(true);
		chooser.approveSelection();
		assertFalse(d.isVisible());
		d.setVisible(true);
		chooser.cancelSelection();
		assertFalse(d.isVisible());
	}
}
