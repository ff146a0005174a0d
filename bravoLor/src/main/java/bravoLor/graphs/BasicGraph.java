/*
 * Plots sets of (x, y) points as 8-pixel circles on a white Swing panel. Each added DataSet widens
 * shared axis bounds, and paint maps every point through one scale factor so the whole range fits
 * the panel.
 */
package bravoLor.graphs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class BasicGraph extends JPanel {

	/**
	 * DataSets to graph
	 */
	private Vector dataSets = new Vector();

	/**
	 * Number of DataSets
	 */
	int noDataSets = 0;

	/**
	 * minimum x-axis value of data
	 */
	double minXaxis = 0.;

	/**
	 * minimum y-axis value of data
	 */
	double minYaxis = 0.;

	/**
	 * maximum x-axis value of data
	 */
	double maxXaxis = 0.;

	/**
	 * maximum y-axis value of data
	 */
	double maxYaxis = 0.;

	/**
	 * if the data be flipped
	 */
	boolean flip = false;

	public BasicGraph() {
		setBackground(Color.white);
	}

	public BasicGraph(double[][] data) {
		this();
		addDataSet(data);
		repaint();
	}

	public void paint(Graphics g) {
		Dimension d = getSize();
		// The smaller factor is used so both axes keep the same scale. For a 500 by 500 panel with
		// x spanning 0 to 200 and y spanning 0 to 100, width gives 2.25 and height 4.5, so 2.25 is
		// used. With no data the divisor is zero, but the loop draws nothing.
		double widthMulti = d.width / (maxXaxis - minXaxis) * .9;
		double heightMulti = d.height / (maxYaxis - minYaxis) * .9;
		double multi = Math.min(widthMulti, heightMulti);

		// Draw Background White
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, d.width, d.height);

		// draw border
		g.setColor(Color.BLACK);
		g.drawRect(0, 0, d.width - 1, d.height - 1);

		// initialize some variables to use in loops
		double[][] data = null;
		int xx = 0;
		int yy = 0;

		// draw the data
		for (int x = 0; x < noDataSets; x++) {
			DataSet ds = (DataSet) dataSets.get(x);
			data = ds.getData();
			int points = ds.getRowDimension();
			g.setColor(ds.getFillColor());

			for (int y = 0; y < points; y++) {
				// Subtracting 4 centres the 8-pixel oval on the point. With multi 2.25, the point
				// (100, 100) lands at x 221 and, unflipped, at y 500 - 225 - 4 = 271, so larger y
				// values sit higher.
				xx = (int) ((data[y][0] - minXaxis / .9) * multi - 4.);
				yy = (int) (flip ? (data[y][1] - minYaxis / .9) * multi - 4.
						: d.height - (data[y][1] - minYaxis / .9) * multi - 4.);
				g.drawOval(xx, yy, 8, 8);
			}
		}
	}

	public void addDataSet(double[][] data) {
		addDataSet(data, Color.BLACK);
	}

	public void addDataSet(double[][] data, Color fill) {
		DataSet ds = new DataSet(data);
		ds.setFillColor(fill);
		addDataSet(ds);
	}

	public void addDataSet(DataSet data) {
		noDataSets++;
		dataSets.add(noDataSets - 1, data);
		// Bounds start at zero and only ever grow, so the axes always include the origin.
		if (minXaxis > data.minX)
			minXaxis = data.minX;
		if (minYaxis > data.minY)
			minYaxis = data.minY;
		if (maxXaxis < data.maxX)
			maxXaxis = data.maxX;
		if (maxYaxis < data.maxY)
			maxYaxis = data.maxY;
		repaint();
	}

	/**
	 * Takes effect at the next paint.
	 */
	public void flipData(boolean flipData) {
		flip = flipData;
	}

	/**
	 * Does not call repaint, so the old points stay on screen until the panel is next painted.
	 */
	public void reset() {
		dataSets.clear();
		noDataSets = 0;
		minXaxis = 0.;
		minYaxis = 0.;
		maxXaxis = 0.;
		maxYaxis = 0.;
	}

	public static void main(String[] args) {

		double[][] data = { { 100., 100. }, { 200., 30. }, { 34., 67. },
				{ 134., 87. } };
		JFrame f = new JFrame();
		f.getContentPane().add(new BasicGraph(data));
		f.setSize(500, 500);
		f.validate();

		f.show();

	}

}
