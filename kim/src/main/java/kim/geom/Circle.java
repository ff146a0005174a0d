/*
 * Ellipse2D.Double built from a centre and a diameter; x and y still hold the top-left corner.
 */
package kim.geom;

import java.awt.geom.Ellipse2D;

public class Circle extends Ellipse2D.Double {

  public Circle(double x, double y, double diameter) {
        super((x-(diameter/2)),(y-(diameter/2)),diameter,diameter);
  }

  public void setCenter(double x, double y) {
    this.x= x-(height/2);
    this.y=y-(height/2);
  }
  /**
   * Keeps the centre fixed. Centre (10,10) with diameter 4 gives x=8; setDiameter(6) then makes
   * x=8+2-3=7.
   */
  public void setDiameter(double diameter) {
    x=x+(width/2)-(diameter/2);
    y=y+(height/2)-(diameter/2);
    height= diameter;
    width= diameter;
  }


}
