/*
 * Builds a modal yes/no dialog with a message label and No and Yes buttons below it. The
 * constructor only lays the dialog out. The caller shows it, which blocks until a button hides it,
 * and then reads the answer with getAction.
 */
package kim.awt.dialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//------------------------------------------------------------------------------
/**    Bestätitigungsdialog
*
*
*   @param Eltern Frame
*   @param Titel des Dialog
*   @param Inhalt/Text des Dialog
*
*   Eigenschaften: boolean delete
*
*   Restriktionen: -
*
*  @see Dialog
*/
//------------------------------------------------------------------------------

public class ConfirmDialog extends Dialog implements ActionListener
{


  private Button
      yes = new Button("Yes"),
      no = new Button("No");
  private Label warningL = new Label("");
  private Panel buttons = new Panel();
  private Frame frame;
  /**
   * This starts false, so closing the window, which disposes without touching it, reads as No.
   */
  private boolean delete; // true == Yes

  //--------------------------------------------------------------------------- KNSTRKT
  public ConfirmDialog(Frame f, String title, String message)
  {
    super(f, title, true);
    frame = f;

    warningL.setText(message);

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose(); // close dialog
      }
    }
    );

    yes.addActionListener(this);
    no.addActionListener(this);

    // The 15-pixel gaps separate the message from the button row.
    setLayout(new BorderLayout(15, 15));

    add("Center", warningL);

    buttons.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 15));
    buttons.add(no);
    buttons.add(yes);
    add("South", buttons);
    validate();
    pack();
  }

  public void actionPerformed(ActionEvent e)
  {
      // Action commands default to the button labels, so these comparisons match the two buttons.
      // Each branch records the answer before hiding, and hiding ends the modal show.
      if (e.getActionCommand().equals("No")) {
        delete = false;
        hide();
      } else if(e.getActionCommand().equals("Yes")) {
        delete = true;
        hide();
      }
  }

  //--------------------------------------------------------------------------- [get]
  public boolean getAction()
  {
    return delete;
  }

  //--------------------------------------------------------------------------- [get]
  public Dimension getPreferredSize()
  {
    // pack uses this fixed 300 by 150 preferred size, and the minimum size matches it.
    return new Dimension(300, 150);
  }

  public Dimension getMinimumSize()
  {
    return new Dimension(300, 150);
  }
} // end of the 'ConfirmDialog' class
