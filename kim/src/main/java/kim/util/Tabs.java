package kim.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

/**
 * this class gives the possibility to draw a row of 'tabs' with a string in each
 */
public class Tabs extends Canvas {

  protected Color textInactive        	= new Color(80,80,80);
  protected Color textActive 		  	= Color.black;
  protected Color backgroundColor		= new Color (100,100,100);
  protected Color tabInactiveColor 		= new Color(150, 150, 150);
  protected Color tabActiveColor;

  Image tabImage;

  int width = 600;
  int height = 23;
  int numberOfTabs = 6;
  int activeTab = 2;
  String[] text;
  int[] tabStart = new int[numberOfTabs];

  int tabWidth;
  Polygon[] whitePolygon = new Polygon[numberOfTabs];
  Polygon[] blackPolygon = new Polygon[numberOfTabs];
  int[][] lines           = new int[numberOfTabs][4];
  int x,y;

  public void init() {
    tabActiveColor = super.getBackground();

    uitrekenen();
    setBackground(backgroundColor);
  }

  public Tabs (int tabs, int active, int w, int h, String[] labels, Color color) {
    width = w;
    height = h;
    numberOfTabs = tabs;
    // size the per-tab arrays for the requested number of tabs
    tabStart = new int[numberOfTabs];
    whitePolygon = new Polygon[numberOfTabs];
    blackPolygon = new Polygon[numberOfTabs];
    lines = new int[numberOfTabs][4];
    activeTab = active;
    text = labels;
    tabActiveColor = color;

    uitrekenen();
    setBackground(backgroundColor);
  }

  // computes the outline polygons and bottom lines of all tabs
  public void uitrekenen () {
    tabWidth = (width-height/2)/numberOfTabs+height/2;
    for (int i=0;i<numberOfTabs;i++) {
      tabStart[i] = i*(tabWidth-height/2);
      int j=tabStart[i];
      int[] xs = {j, height/2+j, j+tabWidth-height/2, j+tabWidth, tabStart[i]};
      int[] ys = {height, 0, 0, height, height};

      blackPolygon[i] = new Polygon(xs, ys, 5);
      whitePolygon[i] = new Polygon(xs, ys, 3);
      lines[i][0]=j;
      lines[i][1]=height;
      lines[i][2]=tabWidth+j;
      lines[i][3]=height;
    }
  }

  // mouse handling event
  public boolean mouseDown( Event event, int mx, int my )
  {
    if (blackPolygon[activeTab-1].inside(mx, my)) {
      return true;
    }
    else
    {
      for (int k=0;k<numberOfTabs;k++) {
        if (blackPolygon[k].inside(mx,my)) {
          activeTab = k+1;
          repaint();
          k=numberOfTabs;
          return true;
        }
      }

    }
    return false;
  }

  public Dimension preferredSize() {             // specify a preferred size
    return new Dimension(width, height+1);
  }

  public Dimension minimumSize() {               // and a minimum size
    return new Dimension(width, height+1);
  }

  // Draws the inactive tabs from right to left, then the active tab on top.
  public void paint(Graphics g) {
    FontMetrics fontmetrics = getFontMetrics(getFont());

    for (int i=numberOfTabs-1;i>=0;i--)
    {
      y = height-1-fontmetrics.getHeight()/2;
      x = (tabWidth - fontmetrics.stringWidth(text[i]))/2;
      g.setColor(tabInactiveColor);
      g.fillPolygon(blackPolygon[i]);
      g.setColor(Color.black);
      g.drawPolygon(blackPolygon[i]);
      g.setColor(textInactive);
      g.drawString(text[i],tabStart[i]+x,y);
      g.setColor(Color.white);
      g.drawPolyline(whitePolygon[i].xpoints, whitePolygon[i].ypoints, whitePolygon[i].npoints);
    }

    x = (tabWidth - fontmetrics.stringWidth(text[activeTab-1]))/2;

    g.setColor(Color.black);
    g.drawLine(0, height, width, height);
    g.setColor(tabActiveColor);
    g.fillPolygon(blackPolygon[activeTab-1]);
    g.setColor(Color.black);
    g.drawPolygon(blackPolygon[activeTab-1]);
    g.setColor(tabActiveColor);
    g.drawLine(lines[activeTab-1][0],lines[activeTab-1][1],lines[activeTab-1][2],lines[activeTab-1][3]);
    g.setColor(Color.white);
    g.drawPolyline(whitePolygon[activeTab-1].xpoints, whitePolygon[activeTab-1].ypoints, whitePolygon[activeTab-1].npoints);
    g.setColor(Color.black);
    g.drawString(text[activeTab-1],tabStart[activeTab-1]+x,y);
  }

  // ----------------------------------------------
  // These methods set the fields of this class and
  // are not defined in the superclass

  // this method return the number of the activeTab
  public int getActiveTab() { return activeTab; }

  public void setActiveTab(int x) {
    activeTab = x;
  }
}
