/*
 * Paints BasicGraph into images and checks the pixels of a colour. count skips the one-pixel
 * border and weights each matching pixel by its row y, so a point that moves up or down changes
 * the sum even when its pixel count stays the same.
 */
package bravoLor.graphs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class BasicGraphTest {

	/** the sum of the heights of the pixels of that colour inside the border */
	static int count(BasicGraph graph, Color colour) {
		BufferedImage image = new BufferedImage(graph.getWidth(), graph.getHeight(), BufferedImage.TYPE_INT_RGB);
		graph.paint(image.getGraphics());
		int n = 0;
		for (int x = 1; x < image.getWidth() - 1; x++)
			for (int y = 1; y < image.getHeight() - 1; y++)
				n += image.getRGB(x, y) == colour.getRGB() ? y : 0;
		return n;
	}

	@Test
	public void plotsFlipsAndResets() {
		BasicGraph graph = new BasicGraph(new double[][] { { 10, 10 }, { 20, 90 } });
		graph.addDataSet(new double[][] { { 50, 20 } }, Color.RED);
		graph.setSize(200, 200);
		int red = count(graph, Color.RED);
		assertNotEquals(0, red);
		// Flipping moves the red point vertically, which the y weighting registers.
		graph.flipData(true);
		assertNotEquals(red, count(graph, Color.RED));
		// After reset no red pixel is left inside the border.
		graph.reset();
		assertEquals(0, count(graph, Color.RED));
	}

	@Test
	public void demoShowsItsPoints() {
		BasicGraph.main(new String[0]);
		// Takes the first showing frame, whose content pane is expected to hold the demo graph
		// first, and disposes of it after the check.
		for (Frame f : Frame.getFrames())
			if (f.isShowing()) {
				BasicGraph graph = (BasicGraph) ((javax.swing.JFrame) f).getContentPane().getComponent(0);
				assertTrue(count(graph, Color.BLACK) > 0);
				f.dispose();
				return;
			}
		throw new AssertionError("no frame");
	}

	@Test(expected = GraphException.class)
	public void dataSetRejectsThreeColumns() {
		new DataSet(new double[][] { { 1, 2, 3 } });
	}
}
