/*
 * Fills an AWT Choice with a placeholder entry followed by the entries of
 * kim/preloadfiles/<list>.txt. Pressing a key jumps to the first entry starting with that
 * character.
 */
package kim.awt.choice;

import java.awt.Choice;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

import kim.io.file.ReadDataFile;

//------------------------------------------------------------------------------
/**    Choice, deren Einträge aus einer Datei geladen werden
*
*
*      @param    -  Dateiname, indem die Elemente der Choice stehen.
*
*
*                   Restriktionen:    Die Datei muss im Verzeichnis 'kim/preloadfiles' stehen.
*
*
*
*  @see Choice
*/
//------------------------------------------------------------------------------

public class PreLoadChoice extends Choice
{
    //------------------------------------------------------------------------------ KNSTRKT

	public PreLoadChoice(String list)
	{
    // If the file cannot be read, the error is only printed and data stays empty, so the Choice
    // holds just the placeholder.
    String data = "";

    // dateipfad
    try { data = ReadDataFile.getData("kim" + File.separator +
                                      "preloadfiles" + File.separator +
                                      list + ".txt"); }
		catch (FileNotFoundException fnfe) {  System.out.println( fnfe ); }
		catch (IOException ioe) {  System.out.println( ioe ); }

        // start-eintrag
        add("--make a choice--");

        // Tab, newline and carriage return all split entries. Each line or tab-separated field
        // becomes one item with its inner spaces kept, and blank lines add nothing.
        StringTokenizer st = new StringTokenizer(data, "\t\n\r");
        while(st.hasMoreTokens())
          add(st.nextToken());

        // keylistener for this choice
        addKeyListener(new KeyListener() {
          public void keyPressed(KeyEvent e) {
            char keyChar = e.getKeyChar();
            int items = getItemCount();

            // The key is compared with each item's lowercased first character, and the first match
            // is selected. With Apple and Berry after the placeholder, b selects index 2 and -
            // selects the placeholder.
            for(int x = 0; x < items; x++)
              if(keyChar == getItem(x).toLowerCase().charAt(0)) {
                select(x);
                break;
              }
          }
          public void keyReleased(KeyEvent e) {}
          public void keyTyped(KeyEvent e) {}
        });
	}

} // end of PreLoadChoice Class
