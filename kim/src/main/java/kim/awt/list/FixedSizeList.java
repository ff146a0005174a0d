/*
 * AWT List whose preferred and minimum sizes are both the width and height given at construction,
 * so layouts keep that size.
 */
package kim.awt.list;

import java.awt.Dimension;
import java.awt.List;

public class FixedSizeList extends List {
  int width;
  int height;

  public FixedSizeList(int width, int height){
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
