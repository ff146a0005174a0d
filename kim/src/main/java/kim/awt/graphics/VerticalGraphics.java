/*
 * Renders a string as a vertical image. It draws the text in black on the given background into an
 * offscreen image sized from the current font. It then turns the pixels a quarter turn
 * counterclockwise and recolours them as Rotate does. The font and metrics come from the concrete
 * Graphics subclass.
 */
package kim.awt.graphics;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public abstract class VerticalGraphics extends Graphics {

  protected VerticalGraphics(){}

  private Canvas c = new Canvas();

  public Image drawVerticalString(String s,Color backGround) {
    FontMetrics fm = getFontMetrics(getFont());
    int h = fm.getHeight();
    int w = fm.stringWidth(s)+4;
    Image image = new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
    Graphics iGC = image.getGraphics();
    iGC.setColor(backGround);
    iGC.fillRect(0,0,w,h);
    iGC.setColor(Color.black);
    iGC.setFont(getFont());
    // The text starts 3 pixels in, which leaves one pixel of the 4 extra width spare at the right
    // end; its baseline sits 4 pixels above the bottom.
    iGC.drawString(s,3,h-4);
    int[] pixels = new int[w*h+1];
    PixelGrabber pg = new PixelGrabber(image,0,0,w,h,pixels,0,w);
    int a=0;
    try {
      pg.grabPixels();
    } catch (InterruptedException e) {
      System.err.println("Interrupted waiting for pixels!");
      // An interrupt returns null, whereas an aborted grab returns the unrotated image.
      return null;
    }

    if ((pg.status() & ImageObserver.ABORT) != 0) {
      System.err.println("Image fetch aborted or errored!");
      return image;
    }
    int pixelsnew[] = new int[h*w+1];
    for (int j=w-1;j>=0;j--)
      for (int k=0;k<h; k++){
          pixelsnew[a]=pixels[j+(k*w)];
          // As a result, the background and any text pixel not exactly equal to one of the two
          // kept values end up as the first value.
          if ((pixelsnew[a]!=-3618616)&&(pixelsnew[a]!=-16777216))
            pixelsnew[a]= -3618616;
          a++;
      }
      return c.createImage(new MemoryImageSource(h,w,pixelsnew,0,h));
  }
}
