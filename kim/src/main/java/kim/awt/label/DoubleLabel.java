/*
 * Clickable text label with a triangle marker. Hovering shows the highlight colour. Each click
 * posts an action event that carries the text, flips the triangle and swaps the normal and
 * followed colours.
 */
package kim.awt.label;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;

public class DoubleLabel extends Canvas {
   private Color basic;
   private Color highLighted;
   private Color replace;
   private Color followed;
   private String text;
  public DoubleLabel(String t,Color b, Color h, Color f) {
     setFont(new Font("Helvetica",Font.ITALIC,12));
    text = t;
    highLighted = h;
    basic = b;
    followed=f;
    setForeground(b);
  }
  public void setText(String t) {
    text = t;
  }
  public boolean mouseEnter(Event e,int x, int y) {
    setForeground(highLighted);
    repaint();
      return true;
   }
  public boolean mouseExit(Event e,int x,int y) {
      setForeground(basic);
    repaint();
      return true;
  }

  int i = 0;
  int []p1={6,12,18,6};
  int []p2={6,12,6,6};
  int []p4={3,15,9,3};
  int []p5={9,9,15,9};
  int p3=4;
  /**
   * p[0] has corners (6,6), (12,12) and (6,18), a triangle pointing right. p[1] has (3,9), (15,9)
   * and (9,15), pointing down. paint picks one by the parity of the click count i.
   */
  Polygon []p ={new Polygon(p2,p1,p3),
     new Polygon(p4,p5,p3)};

  public boolean mouseDown(Event e,int x,int y) {
    deliverEvent(new Event(this,Event.ACTION_EVENT,text));
    i++;

    setForeground(followed);
    // Swaps basic and followed, so leaving the label afterwards shows the old followed colour; a
    // second click swaps them back.
    replace=followed;
    followed=basic;
    basic=replace;
    repaint();
     return false;
  }
  public void paint(Graphics g) {
    g.fillPolygon(p[i%2]);
    g.drawString(text,20,15);
  }
  public Dimension preferredSize(){
        return new Dimension(100,20);
  }
  public Dimension minimumSize(){
        return new Dimension(100,20);
  }
  public String getText() {
    return text;
  }
}
