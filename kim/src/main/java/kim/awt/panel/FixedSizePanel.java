/*
 * AWT Panel that reports the width and height given at construction as both its preferred and its
 * minimum size, so layouts keep that size.
 */
package kim.awt.panel;

import java.awt.Dimension;
import java.awt.Panel;

public class FixedSizePanel extends Panel{

     int width;
     int height;

     public FixedSizePanel(int width, int height){
        this.width = width;
        this.height = height;
     }

       public Dimension preferredSize(){
            return new Dimension(width,height);
    }

      public Dimension minimumSize(){
            return new Dimension(width,height);
    }
}
