/*
 * Does the same rotation and recolouring as Rotate, but takes the size from the image itself
 * through a null observer. getWidth(null) and getHeight(null) return -1 while the size is still
 * unknown, so the image should be fully loaded first.
 */
package kim.awt.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class RotateImage {

  public static Image getRotatedImage(Image image, int angle) {
    Toolkit tk = Toolkit.getDefaultToolkit();
    int width =image.getWidth(null);
    int height =image.getHeight(null);

    int[] pixels = new int[width*height+1];
    PixelGrabber pg = new PixelGrabber(image,0,0,width,height,pixels,0,width);
    try {
      pg.grabPixels();
    } catch (InterruptedException e) {
      System.err.println("Interrupted while waiting for pixels!");
      return image;
    }
    if ((pg.status() & ImageObserver.ABORT) != 0) {
      System.err.println("Image fetch aborted or errored!");
      return image;
    }
    int pixelsnew[] = new int[height*width+1];
    int index = 0;
    if (angle==270) {
    for (int x=width-1; x>=0; x--)
      for (int y=0; y<height; y++) {
        // Output row r is source column width-1-r read from top to bottom, so the result is height
        // wide and width tall. For a 3x2 source the first output row is column 2: pixel (2,0),
        // then pixel (2,1).
        pixelsnew[index] = pixels[x+y*width];
        if ((pixelsnew[index]!=-3618616)&& (pixelsnew[index]!=-16777216))
          pixelsnew[index]= -3618616;
        index++;
      }
    image = tk.createImage(new MemoryImageSource(height,width,pixelsnew,0,height));
    } else {
      System.err.println("Not yet inplemented!");
    }

    return image;

  }


}
