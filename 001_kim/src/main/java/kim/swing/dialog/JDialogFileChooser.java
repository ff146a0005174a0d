package kim.swing.dialog;

import java.awt.Frame;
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
            fileChooser = new JFileChooser(currentDirectory);
        }
    }
}
