/*
 * Puts a JFileChooser inside a JDialog, starting in the given directory when it is not null. Any
 * action the chooser fires, approve or cancel, hides the dialog. The caller then inspects the
 * package-visible fileChooser field to find the choice.
 */
package kim.swing.dialog;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

/**
 * JFileChooser within a JDialog
 */
public class JDialogFileChooser extends JDialog {
    JFileChooser fileChooser = new JFileChooser();

    public JDialogFileChooser(Frame frame, String title, boolean modal, File currentDirectory) {
        super(frame, title, modal);
        
        if (currentDirectory !=null) {
            // A non-null directory replaces the default chooser before it is added, so only this
            // chooser is shown.
            fileChooser = new JFileChooser(currentDirectory);
        }
        getContentPane().add(fileChooser);
        fileChooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The dialog is hidden rather than disposed, so it can be shown again.
                setVisible(false);
            }
        });
        pack();
    }
}
