/*
 * List filled at construction from the file kim/preloadfiles/<list>.txt, read through
 * ReadDataFile, with each token separated by a tab or a line break becoming one item. A key press
 * scrolls to the first item whose lowercased first character equals the typed character.
 */
package kim.awt.list;

import java.awt.List;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

import kim.io.file.ReadDataFile;

public class PreLoadList extends  List {

  public PreLoadList(String list,int rows, boolean multiple){
    super(rows,multiple);
    String data="";
    try {
        data = ReadDataFile.getData("kim"+File.separator+"preloadfiles"+File.separator+list+".txt");
    } catch (FileNotFoundException fnfe) {
        // A missing or unreadable file is only printed, and the list is left empty.
        System.out.println(fnfe);
    } catch (IOException ioe) {
        System.out.println(ioe);
    }
    // StringTokenizer skips empty tokens, so blank lines add no items and every item has a first
    // character for the key search.
    StringTokenizer st = new StringTokenizer(data,"\t\n\r");
    while (st.hasMoreTokens()) {
        String s = st.nextToken();
        add(s);;
    }
    addKeyListener(new KeyListener() {
       public void keyPressed(KeyEvent e) {
          char keyChar = e.getKeyChar();
          String[] listItems = getItems();
          for (int x=0;x<listItems.length;x++) {
            if (keyChar == listItems[x].toLowerCase().charAt(0)) {
              // This branch re-applies the item's current selection state, so in effect the key
              // only scrolls the item into view.
              boolean visible = isIndexSelected(x);
              makeVisible(x);
              if (visible) {
                select(x);
              } else {
                deselect(x);
              }
              break;
            }
          }
       }
       public void keyReleased(KeyEvent e) {}
       public void keyTyped(KeyEvent e) {}
       }
     );
  }
  public void deselectAll() {
    int[] indexes = getSelectedIndexes();
    for (int x=0;x<indexes.length;x++) {
      deselect(indexes[x]);
    }
  }

}
