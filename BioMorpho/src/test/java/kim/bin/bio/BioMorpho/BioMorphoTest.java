/*
 * Drives a BioMorpho window through its Swing components and through its align, subset-align,
 * import and export methods, and checks the matrices and files that come out. The helper all walks
 * the component tree depth first and collects every component of a type, so a get(0) or get(1)
 * index follows the layout order. button and box find a button by its exact text. select runs a
 * click on its own thread, polls the open dialogs for the file chooser, and then approves or
 * cancels it on the event thread. JUnit builds a new instance for each test, so every test starts
 * from a fresh program.
 */
package kim.bin.bio.BioMorpho;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import bravoLor.graphs.BasicGraph;
import bravoLor.math.linear.Matrix;
import bravoLor.math.linear.geometrics.Geometrics;
import kim.io.file.ReadMatrix;

public class BioMorphoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	BioMorpho program = new BioMorpho("SubClassAligner (version 1.0)");

	<T> List<T> all(Container c, Class<T> type, List<T> found) {
		// Each component is checked for the type and then, if it is a container, searched in turn,
		// so nested matches are found too; the same list collects all of them and is returned.
		for (Component each : c.getComponents()) {
			if (type.isInstance(each))
				found.add(type.cast(each));
			if (each instanceof Container)
				all((Container) each, type, found);
		}
		return found;
	}

	<T extends AbstractButton> T button(Class<T> type, String text) {
		for (T b : all(program.getContentPane(), type, new ArrayList<T>()))
			if (text.equals(b.getText()))
				return b;
		// A missing label fails the test with that label instead of returning null, so
		// box("Landmark 5") alone asserts that the box exists.
		throw new AssertionError(text);
	}

	JCheckBox box(String text) {
		return button(JCheckBox.class, text);
	}

	static void assertMatrixEquals(Matrix expected, Matrix actual) {
		assertEquals(expected.getRowDimension(), actual.getRowDimension());
		for (int i = 0; i < expected.getRowDimension(); i++)
			assertArrayEquals(expected.getRow(i), actual.getRow(i), 1e-12);
	}

	@Test
	public void alignGivesCentredUnitShapes() {
		Matrix aligned = program.align();
		// The program's data at start is expected to hold 30 specimens, one a row;
		// createSpecimenMatrices turns each row into a landmarks-by-two matrix.
		assertEquals(30, aligned.getRowDimension());
		for (Matrix shape : Geometrics.createSpecimenMatrices(aligned)) {
			assertArrayEquals(new double[] { 0, 0 }, shape.columnMeans(), 1e-9);
			assertEquals(1.0, Geometrics.calculateCentroidSize(shape), 1e-9);
		}
	}

	@Test
	public void savedDataLoadsBackAndAnUnreadableFileChangesNothing() throws Exception {
		File saved = folder.newFile("aligned.txt");
		// Export 1 writes the aligned data, 0 the raw data and 2 the subset result, as the checks
		// below show.
		program.exportData(saved, 1);
		Matrix aligned = ReadMatrix.getMatrix(saved);
		assertMatrixEquals(program.align(), aligned);
		// Importing the aligned file makes it the raw data, so the raw export that follows must
		// equal it.
		program.importData(saved);
		File raw = folder.newFile("raw.txt");
		program.exportData(raw, 0);
		assertMatrixEquals(aligned, ReadMatrix.getMatrix(raw));

		// Neither a missing nor an empty file holds a matrix, so the raw export below must still
		// equal the data imported before.
		program.importData(new File(folder.getRoot(), "missing.txt"));
		program.importData(folder.newFile("empty.txt"));
		program.exportData(raw, 0);
		assertMatrixEquals(aligned, ReadMatrix.getMatrix(raw));
	}

	/** presses Select data file, highlights file in the chooser and approves or cancels it */
	void select(final File file, final boolean approve) throws Exception {
		final JButton button = button(JButton.class, "Select data file");
		Thread user = new Thread(() -> button.doClick());
		user.start();
		final List<JFileChooser> chooser = new ArrayList<JFileChooser>();
		// Polls up to 100 times, 100 ms apart, for a showing JDialog that holds a JFileChooser,
		// and stops once one is found; if none appears, chooser.get(0) fails the test.
		for (int tries = 0; chooser.isEmpty() && tries < 100; tries++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					all(((JDialog) w).getContentPane(), JFileChooser.class, chooser);
		// The chooser is a Swing component, so it is changed and closed on the event dispatch
		// thread.
		EventQueue.invokeAndWait(() -> {
			chooser.get(0).setSelectedFile(file);
			if (approve)
				chooser.get(0).approveSelection();
			else
				chooser.get(0).cancelSelection();
		});
		// Waits up to 10 s for the click thread to finish handling the chooser.
		user.join(10000);
	}

	@Test
	public void selectDataFileLoadsOnlyAnApprovedFileAndDropsTheOldSubset() throws Exception {
		File three = folder.newFile("three.txt");
		Files.write(three.toPath(), "0 0 1 0 0 1\n0 0 2 0 0 2.2\n1 1 2 1 1 2.1\n".getBytes("UTF-8"));
		// After a cancel, the old data with at least five landmarks must still be shown.
		select(three, false);
		box("Landmark 5");
		// the right view shows the old file's subset result when the new file comes in
		box("Landmark 2").setSelected(true);
		button(JButton.class, "Align data").doClick();
		// The second combo box has index 2 selected, the one that shows the subset result.
		assertEquals(2, all(program.getContentPane(), JComboBox.class, new ArrayList<JComboBox>()).get(1).getSelectedIndex());
		select(three, true);
		// The new file has three landmarks (six numbers a row); the test expects four check boxes
		// in all.
		assertEquals(4, all(program.getContentPane(), JCheckBox.class, new ArrayList<JCheckBox>()).size());
		File subset = new File(folder.getRoot(), "subset.txt");
		program.exportData(subset, 2);
		// With the old subset dropped, export 2 writes no file.
		assertFalse(subset.exists());
		BasicGraph right = all(program.getContentPane(), BasicGraph.class, new ArrayList<BasicGraph>()).get(1);
		BasicGraph empty = new BasicGraph();
		right.setSize(200, 200);
		empty.setSize(200, 200);
		assertArrayEquals(paint(empty), paint(right));
	}

	@Test
	public void subsetAlignNeedsAnExcludedLandmarkAndTheLeftViewStoresIt() throws Exception {
		// With no landmark excluded there is no subset to align.
		assertNull(program.subsetAlign());
		box("Landmark 2").setSelected(true);
		Matrix subset = program.subsetAlign();
		assertEquals(30, subset.getRowDimension());
		// Ten columns are five landmarks of x and y, so the excluded landmark is still in the
		// output.
		assertEquals(10, subset.getColumnDimension());
		// the included landmarks are aligned on their own: centred
		Matrix[] landmarks = Geometrics.createLMMatrices(subset);
		double[] sum = new double[2];
		// Landmark 2 is index 1, so 0, 2, 3 and 4 are the included landmarks; their means summing
		// to zero puts their centroid at the origin.
		for (int x : new int[] { 0, 2, 3, 4 })
			for (int i = 0; i < 2; i++)
				sum[i] += landmarks[x].columnMeans()[i];
		assertArrayEquals(new double[] { 0, 0 }, sum, 1e-9);

		// Selecting index 2 on the first combo box makes the left view hold the subset, which
		// export 2 then writes.
		all(program.getContentPane(), JComboBox.class, new ArrayList<JComboBox>()).get(0).setSelectedIndex(2);
		File saved = folder.newFile("subset.txt");
		program.exportData(saved, 2);
		assertMatrixEquals(subset, ReadMatrix.getMatrix(saved));
	}

	@Test
	public void flipRedrawsTheGraphsFlipped() {
		List<BasicGraph> graphs = all(program.getContentPane(), BasicGraph.class, new ArrayList<BasicGraph>());
		assertEquals(2, graphs.size());
		for (BasicGraph graph : graphs)
			graph.setSize(200, 200);
		// Both graphs must be 200 by 200 before painting, to match the image paint draws into.
		int[][] before = { paint(graphs.get(0)), paint(graphs.get(1)) };
		box("Flip data").setSelected(true);
		assertFalse(Arrays.equals(before[0], paint(graphs.get(0))));
		assertFalse(Arrays.equals(before[1], paint(graphs.get(1))));
	}

	static int[] paint(BasicGraph graph) {
		// Paints the graph into a 200 by 200 RGB image and returns its pixels row by row, 200 to a
		// row, for comparing two paintings.
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		graph.paint(image.getGraphics());
		return image.getRGB(0, 0, 200, 200, null, 0, 200);
	}
}
