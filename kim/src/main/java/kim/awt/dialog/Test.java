/*
 * Runs the file dialog as a demo: the constructor adds class and source filters, shows the dialog
 * modally, prints the chosen directory and file, then exits.
 */
package kim.awt.dialog;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Test extends Frame
{

  /**
   * The dialog is created with this frame as its parent before the constructor body runs; the
   * frame itself is never shown.
   */
  private JavaFileDialog jfd = new JavaFileDialog(this, "Test");

  public Test()
  {

     this.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e)
         {
             dispose();
             System.exit(0);
         }
     }
    );

    jfd.setFilenameFilter("Java Class File", ".class");
    jfd.setFilenameFilter("Java Source File", ".java");
    jfd.show();
    System.out.println("Selected directory: " + jfd.getDirectory());
    System.out.println("Selected file: " + jfd.getFile());
    jfd.dispose();
    System.exit(0);
  }

  public static void main(String[] args) {
    System.out.println ("Starting App");
    new Test();
  }
}
