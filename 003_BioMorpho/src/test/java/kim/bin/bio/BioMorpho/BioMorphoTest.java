package kim.bin.bio.BioMorpho;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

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
		for (Component each : c.getComponents()) {
			if (type.isInstance(each))
				found.add(type.cast(each));
			if (each instanceof Container)
				all((Container) each, type, found);
		}
		return found;
	}

	JCheckBox box(String text) {
		for (JCheckBox b : all(program.getContentPane(), JCheckBox.class, new ArrayList<JCheckBox>()))
			if (b.getText().equals(text))
				return b;
		throw new AssertionError(text);
	}

	static void assertMatrixEquals(Matrix expected, Matrix actual) {
		assertEquals(expected.getRowDimension(), actual.getRowDimension());
		for (int i = 0; i < expected.getRowDimension(); i++)
			assertArrayEquals(expected.getRow(i), actual.getRow(i), 1e-12);
	}

	@Test
	public void alignGivesCentredUnitShapes() {
		Matrix aligned = program.align();
		assertEquals(30, aligned.getRowDimension());
		for (Matrix shape : Geometrics.createSpecimenMatrices(aligned)) {
			assertArrayEquals(new double[] { 0, 0 }, shape.columnMeans(), 1e-9);
			assertEquals(1.0, Geometrics.calculateCentroidSize(shape), 1e-9);
		}
	}

	@Test
	public void savedDataLoadsBackAndAnUnreadableFileChangesNothing() throws Exception {
		File saved = folder.newFile("aligned.txt");
		program.exportData(saved, 1);
		Matrix aligned = ReadMatrix.getMatrix(saved);
		assertMatrixEquals(program.align(), aligned);
		program.importData(saved);
		File raw = folder.newFile("raw.txt");
		program.exportData(raw, 0);
		assertMatrixEquals(aligned, ReadMatrix.getMatrix(raw));

		program.importData(new File(folder.getRoot(), "missing.txt"));
		program.importData(folder.newFile("empty.txt"));
		program.exportData(raw, 0);
		assertMatrixEquals(aligned, ReadMatrix.getMatrix(raw));
	}

	@Test
	public void subsetAlignNeedsAnExcludedLandmarkAndTheLeftViewStoresIt() throws Exception {
		assertNull(program.subsetAlign());
		box("Landmark 2").setSelected(true);
		Matrix subset = program.subsetAlign();
		assertEquals(30, subset.getRowDimension());
		assertEquals(10, subset.getColumnDimension());
		// the included landmarks are aligned on their own: centred
		Matrix[] landmarks = Geometrics.createLMMatrices(subset);
		double[] sum = new double[2];
		for (int x : new int[] { 0, 2, 3, 4 })
			for (int i = 0; i < 2; i++)
				sum[i] += landmarks[x].columnMeans()[i];
		assertArrayEquals(new double[] { 0, 0 }, sum, 1e-9);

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
		int[][] before = { paint(graphs.get(0)), paint(graphs.get(1)) };
		box("Flip data").setSelected(true);
		assertFalse(Arrays.equals(before[0], paint(graphs.get(0))));
		assertFalse(Arrays.equals(before[1], paint(graphs.get(1))));
	}

	static int[] paint(BasicGraph graph) {
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		graph.paint(image.getGraphics());
		return image.getRGB(0, 0, 200, 200, null, 0, 200);
	}
}
