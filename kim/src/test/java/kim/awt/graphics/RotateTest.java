/*
 * Checks that images turned by 270 degrees put every pixel where expected. It tests Rotate and
 * RotateImage on a small ARGB image, and drawVerticalString on text rendered through a Graphics
 * wrapper. Pixels are read back with PixelGrabber and compared one by one against a position
 * formula.
 */
package kim.awt.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;
import java.text.AttributedCharacterIterator;

import org.junit.Test;

public class RotateTest {

	/**
	 * GREY and BLACK are the two packed pixel values the test images are reduced to and compared
	 * against.
	 */
	static final int GREY = -3618616;

	static final int BLACK = -16777216;

	static int[] pixels(Image image, int width, int height) throws InterruptedException {
		int[] p = new int[width * height];
		// Scansize width makes the array row-major: pixel x, y lands at index x + y * width.
		new PixelGrabber(image, 0, 0, width, height, p, 0, width).grabPixels();
		return p;
	}

	/** asserts that turned is original turned 270 degrees clockwise */
	static void assertTurned(Image original, Image turned, int width, int height) throws InterruptedException {
		// Turning swaps the sides, so the turned image is height wide and width tall.
		assertEquals(height, turned.getWidth(null));
		assertEquals(width, turned.getHeight(null));
		int[] before = pixels(original, width, height);
		int[] after = pixels(turned, height, width);
		for (int x = 0; x < width; x++)
			for (int y = 0; y < height; y++)
				assertEquals(x + "," + y, before[x + y * width], after[y + (width - 1 - x) * height]);
	}

	@Test
	public void imagesTurnEveryPixelToItsPlace() throws InterruptedException {
		// The sides are unequal, so any mix-up of width and height shows in the dimension checks
		// and in the pixel positions.
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
		int[] p = { BLACK, GREY, GREY, GREY, GREY, BLACK };
		image.setRGB(0, 0, 3, 2, p, 0, 3);
		assertTurned(image, Rotate.getRotatedImage(image, 3, 2, 270), 3, 2);
		assertTurned(image, RotateImage.getRotatedImage(image, 270), 3, 2);
	}

	@Test
	public void verticalStringIsTheTextTurned() throws InterruptedException {
		BufferedImage canvas = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		VerticalGraphics g = new OnImage(canvas.getGraphics());
		g.setFont(new Font(Font.SERIF, Font.PLAIN, 20));
		// The 1 by 1 canvas only supplies a Graphics; what gets checked is the Image that
		// drawVerticalString returns.
		Image turned = g.drawVerticalString("Hi", new Color(GREY));
		FontMetrics fm = g.getFontMetrics(g.getFont());
		// The expected image is rebuilt by hand: stringWidth plus 4 wide, the font height tall, a
		// grey background and the text drawn at x 3 with its baseline 4 above the bottom.
		int w = fm.stringWidth("Hi") + 4;
		int h = fm.getHeight();
		BufferedImage text = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics t = text.getGraphics();
		t.setFont(g.getFont());
		t.setColor(new Color(GREY));
		t.fillRect(0, 0, w, h);
		t.setColor(Color.black);
		t.drawString("Hi", 3, h - 4);
		int[] p = pixels(text, w, h);
		boolean black = false;
		// Font smoothing can leave pixels that are neither value, so each becomes BLACK if exactly
		// black and GREY otherwise; the turned image must match this two-value picture.
		for (int i = 0; i < p.length; i++) {
			black |= p[i] == BLACK;
			p[i] = p[i] == BLACK ? BLACK : GREY;
		}
		// Without at least one black pixel the comparison would pass on a plain grey block, so the
		// text has to have left a mark.
		assertTrue(black);
		text.setRGB(0, 0, w, h, p, 0, w);
		assertTurned(text, turned, w, h);
	}

	/** a VerticalGraphics that draws through an image's graphics, as a caller of the library does */
	static class OnImage extends VerticalGraphics {
		/**
		 * The wrapped Graphics, taken from the canvas image, that receives every call made on this
		 * object.
		 */
		final Graphics g;

		OnImage(Graphics g) {
			this.g = g;
		}

		/**
		 * create returns a copy of the wrapped Graphics itself, not another OnImage.
		 */
		public Graphics create() { return g.create(); }
		public void translate(int x, int y) { g.translate(x, y); }
		public Color getColor() { return g.getColor(); }
		public void setColor(Color c) { g.setColor(c); }
		public void setPaintMode() { g.setPaintMode(); }
		public void setXORMode(Color c) { g.setXORMode(c); }
		public Font getFont() { return g.getFont(); }
		public void setFont(Font font) { g.setFont(font); }
		public FontMetrics getFontMetrics(Font f) { return g.getFontMetrics(f); }
		public Rectangle getClipBounds() { return g.getClipBounds(); }
		public void clipRect(int x, int y, int w, int h) { g.clipRect(x, y, w, h); }
		public void setClip(int x, int y, int w, int h) { g.setClip(x, y, w, h); }
		public Shape getClip() { return g.getClip(); }
		public void setClip(Shape clip) { g.setClip(clip); }
		public void copyArea(int x, int y, int w, int h, int dx, int dy) { g.copyArea(x, y, w, h, dx, dy); }
		public void drawLine(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }
		public void fillRect(int x, int y, int w, int h) { g.fillRect(x, y, w, h); }
		public void clearRect(int x, int y, int w, int h) { g.clearRect(x, y, w, h); }
		public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { g.drawRoundRect(x, y, w, h, aw, ah); }
		public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { g.fillRoundRect(x, y, w, h, aw, ah); }
		public void drawOval(int x, int y, int w, int h) { g.drawOval(x, y, w, h); }
		public void fillOval(int x, int y, int w, int h) { g.fillOval(x, y, w, h); }
		public void drawArc(int x, int y, int w, int h, int s, int a) { g.drawArc(x, y, w, h, s, a); }
		public void fillArc(int x, int y, int w, int h, int s, int a) { g.fillArc(x, y, w, h, s, a); }
		public void drawPolyline(int[] x, int[] y, int n) { g.drawPolyline(x, y, n); }
		public void drawPolygon(int[] x, int[] y, int n) { g.drawPolygon(x, y, n); }
		public void fillPolygon(int[] x, int[] y, int n) { g.fillPolygon(x, y, n); }
		public void drawString(String s, int x, int y) { g.drawString(s, x, y); }
		public void drawString(AttributedCharacterIterator s, int x, int y) { g.drawString(s, x, y); }
		public boolean drawImage(Image i, int x, int y, ImageObserver o) { return g.drawImage(i, x, y, o); }
		public boolean drawImage(Image i, int x, int y, int w, int h, ImageObserver o) { return g.drawImage(i, x, y, w, h, o); }
		public boolean drawImage(Image i, int x, int y, Color c, ImageObserver o) { return g.drawImage(i, x, y, c, o); }
		public boolean drawImage(Image i, int x, int y, int w, int h, Color c, ImageObserver o) { return g.drawImage(i, x, y, w, h, c, o); }
		public boolean drawImage(Image i, int a, int b, int c, int d, int e, int f, int h, int j, ImageObserver o) { return g.drawImage(i, a, b, c, d, e, f, h, j, o); }
		public boolean drawImage(Image i, int a, int b, int c, int d, int e, int f, int h, int j, Color k, ImageObserver o) { return g.drawImage(i, a, b, c, d, e, f, h, j, k, o); }
		/**
		 * dispose releases the wrapped Graphics, after which no call on this wrapper can draw.
		 */
		public void dispose() { g.dispose(); }
	}
}
