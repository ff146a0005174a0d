/*
 * List that keeps its items in order as they are added through add(String), comparing either
 * exactly or with both sides lowercased. It also has the same first-letter key search as
 * PreLoadList.
 */
package kim.awt.list;

import java.awt.List;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class SortedList extends List {

     boolean caseSensitive = true;

     public SortedList(int rows, boolean multiple, boolean sensitive){
          super(rows,multiple);
          caseSensitive = sensitive;
          addKeyListener(new KeyListener() {
             // The key search always lowercases the items and does not look at caseSensitive.
             public void keyPressed(KeyEvent e) {
                char keyChar = e.getKeyChar();
                String[] listItems = getItems();
                for (int x=0;x<listItems.length;x++) {
                  if (keyChar == listItems[x].toLowerCase().charAt(0)) {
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


     /**
      * Inserts the item before the first existing item that compares greater, or appends it when
      * no item does or the list is empty. Because the test is strict, an equal item goes after the
      * ones already present. For example, adding banana to [apple, cherry] fails the test at index
      * 0 and succeeds at index 1, so banana is inserted at 1.
      */
     public void add (String item) {
          boolean itemAdded = false;
          int items = getItemCount();
          if (items != 0) {
               if (caseSensitive) {
                    for(int x=0;x<items;x++) {
                          // With exact comparison, uppercase letters sort before lowercase ones,
                          // so Zebra comes before apple.
                          if (item.compareTo(getItem(x))<0) {
                              super.add(item,x);
                              itemAdded = true;
                              break;
                          }
                    }
               }else {
                    for(int x=0;x<items;x++) {
                         if (item.toLowerCase().compareTo(getItem(x).toLowerCase()) <0) {
                              super.add(item,x);
                              itemAdded = true;
                              break;
                         }
                    }
               }
          }else {
               super.add(item);
               itemAdded = true;
          }
          if (itemAdded == false) {
               super.add(item);
          }
      }

      public void deselectAll() {
        int[] indexes = getSelectedIndexes();
        for (int x=0;x<indexes.length;x++) {
          deselect(indexes[x]);
        }

     }
}
