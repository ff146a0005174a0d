package kim.awt.list;

import java.awt.Dimension;
import java.awt.List;

public class FixedSizeList extends List {
  int width;
  int height;

  public FixedSizeList(int a, int b){
    width = a;
    height = b;
  }
       public Dimension preferredSize(){
        return new Dimension(width,height);
  }
  public Dimension minimumSize(){
        return new Dimension(width,height);
  }
}
