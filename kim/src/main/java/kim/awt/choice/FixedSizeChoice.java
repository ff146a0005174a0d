/*
 * Gives an AWT Choice a fixed pixel size set at construction, independent of its items.
 */
package kim.awt.choice;

import java.awt.Choice;
import java.awt.Dimension;

//------------------------------------------------------------------------------
/**    Erzeugt eine Choice mit fester Größe in Pixel
*
*      @param    -  Breite in Pixel
*      @param    -  Höhe in Pixel
*
*
*      Eigenschaften:    width
*                 height
*
*      Restriktionen:    -
*
*
*      @see Choice
*/
//------------------------------------------------------------------------------

public class FixedSizeChoice extends Choice
{
    //------------------------------------------------------------------------------ allgemein
    //---------------------------- Vars
    int width;
    int height;

    //------------------------------------------------------------------------------ KNSTRKT
    public FixedSizeChoice(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    //------------------------------------------------------------------------------ INFO
    //--------------------------------------------------------------------------- [get]
    public Dimension preferredSize()
    {
        // Both the preferred and the minimum size return the constructor's values, so new
        // FixedSizeChoice(120, 25) asks layout managers for 120 by 25 pixels whatever text its
        // items hold. These are the older AWT size methods that java.awt.Component's
        // getPreferredSize and getMinimumSize fall back on.
        return new Dimension(width, height);
    }

    public Dimension minimumSize()
    {
        return new Dimension(width, height);
    }

} // end of FixedSizeChoice Class
