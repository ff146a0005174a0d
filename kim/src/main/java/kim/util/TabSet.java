package kim.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class TabSet extends Canvas
{

    protected int line_height, line_width, line_ascent;
    protected int margin_width, margin_height;
    protected int imageHeight, imageWidth;
    protected int hoogte, breedte;

    protected Image achterGrond;
    protected String labelText;
    protected Color letterColor;
    int xas1[] 		= {0, 2,4,6,8,12 ,22,100,178,188,192,194,196,198,200,0};
    int yas[] 		= {25,12,7,5,4,3,2,1,2,3,4,5,7,12,25,25};
    int xx1[]		= {0, 2,4,6,8,12 ,22,100,178,188,192,194,196,198,200,200,0,0};
    int yy[] 		= {25,12,7,5,4,3,2,1,2,3,4,5,7,12,25,0,0,25};
    int punten		= 16;
    int punten2		= 18;
	int xas2[] 		= new int[punten];
	int xas3[] 		= new int[punten];
	int xx2[]		= new int[punten2];
	int xx3[]		= new int[punten2];
	
// Computes the outlines of the second and third tab, shifted 200 and 400 pixels to the right.
    protected void init()
    {
    	for (int i=0;i<punten;i++)
	    {
	    	xas3[i]=400+xas1[i];
	    	xas2[i]=200+xas1[i];
	    }
	    for (int i=0;i<punten2;i++)
	    {
	    	xx3[i]=400+xx1[i];
	    	xx2[i]=200+xx1[i];
	    }
    }



// The measure() method recomputes the line_height and line_width values
    // based on the size of the font returned by getFont().  This method
    // must be called once when the canvas is added to its parent (in 
    // the addNotify method), and again whenever the font of the canvas
    // is changed.
    protected void measure() {
        FontMetrics fm = getFontMetrics(getFont());
        if (fm == null) return;   // In case we're not on screen yet
        line_height = fm.getHeight();
        line_ascent = fm.getAscent();
        line_width = fm.stringWidth(labelText);
    }

    // Color contructor
    public TabSet(String label, Color letter, Color backGround, 
    			  int hoogte, int breedte) {
    	labelText = label;
        setBackground(backGround);
        letterColor = letter;
        imageHeight = hoogte;
        imageWidth	= breedte;
    }

    public TabSet(String label, int hoogte, int breedte) {
        this(label, Color.black, Color.white, hoogte, breedte);
    }

    public TabSet(String label) {
        this(label, Color.black, Color.white,0,0);
    }
    

    
    
    // mouse handling event
    public boolean mouseDown( Event event, int x, int y ) 
    {
    	if(letterColor != Color.black)
    	{
    		letterColor = Color.black;
	    	repaint();
	    	return false;
    	}
    	return true;
    }

    // Methods to specify size of canvas
    public void addNotify() {
        super.addNotify();      // allow Canvas to create the component
        measure();              // measure font and string dimensions
    }
 
    public Dimension preferredSize() {             // specify a preferred size
        return new Dimension(imageWidth,imageHeight);
    }

    public Dimension minimumSize() {               // and a minimum size
        return new Dimension(imageWidth,imageHeight);
    }

    // Draws the tab outline and the centered label text.
    public void paint(Graphics g)
    {
		FontMetrics fm = getFontMetrics(getFont());
        if (fm == null) return;   // In case we're not on screen yet
        int y = fm.getHeight()+(25-fm.getHeight())/2;
        int x = (200-fm.stringWidth(labelText))/2;
        g.setColor(Color.black);
        g.fillPolygon(xx1,yy,punten2);
        g.drawPolygon(xas1,yas,punten);
        g.setColor(letterColor);
		g.drawString(labelText,x,y);
		g.setColor(Color.black);
    }
}
