/*
 * Pairs a text field with a JFileChooserButton in one GridBag row and copies a single chosen
 * file's path into the field. The panel passes on each dialog's property change from the button
 * under the same name, so callers listen to the panel and then read the path with getText.
 */
package kim.awt.composite;

import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import kim.awt.button.JFileChooserButton;
import kim.util.JGridBag;

//------------------------------------------------------------------------------
/**    Erzeugt eine Panel mit Filechooser und JTextField
*
*
* @param The name of the created property
* @param the currend directory
* @input A File Filter
* @input FILES_ONLY/DIRECTORIES_ONLY/FILES_AND_DIRECTORIES
*
*
*   properties: String name
*
*/
//------------------------------------------------------------------------------


public class JFileLocationPanel extends JPanel
{
	private JFileChooserButton select;
	private JTextField tf;
	File currentDirectory;

	public JFileLocationPanel(String name, File currentDirectory, FileFilter ff, int type)
	{
		setLayout(new GridBagLayout());
		this.currentDirectory = currentDirectory;
		select = new JFileChooserButton("...", name, currentDirectory, ff, type, false);
		tf = new JTextField(30);
		JGridBag.constrain(this, tf, 1, 0,  1, 1, 0, 0, 0, 0);
		JGridBag.constrain(this, select, 2, 0,  1, 1, 0, 0, 0, 0);
		
		select.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				// Only an event named after this panel's name updates the field, and a null
				// selection keeps the old text. The panel re-fires that event only, and always,
				// because false to true always counts as a change.
				if(name.equals(e.getPropertyName())) {
					File f = select.getSelectedFile();
					if(f != null)
						tf.setText(f.toString());
					firePropertyChange(name, false, true);
				}
			}
		});
	}

	// existenceCheck = true --> check file existance
	public String getText(boolean existenceCheck)
	{
		File f = new File(tf.getText());
		// With the check on, a path that does not exist brings up an error dialog and returns
		// null.
		if(existenceCheck) {
			if(f.exists())
				return tf.getText();
			else {
				JOptionPane.showMessageDialog(this, f + "is an invalid filename!");
				return null;
			}	
		}
		else
			return tf.getText();
	}
	
	public void setEnabled(boolean active)
	{
		select.setEnabled(active);
		tf.setEnabled(active);
	}

	public void setText(File f)
	{
		tf.setText(f.toString());
	}

	public void setText(String s)
	{
		tf.setText(s);
	}

	// check= *.xml
	public void setText(String s, String check)
	{
		File f = new File(s);
		// Nothing changes when the file does not exist. A check containing *. compares extensions
		// ignoring case, so report.XML passes *.xml. Any other check must equal the file name, and
		// a mismatch empties the field.
		if(f.exists())
			if(check.indexOf("*.") != -1) {
				int dot = s.lastIndexOf(".");
				if(dot != -1 && s.substring(dot).equalsIgnoreCase(check.substring(check.lastIndexOf(".")))) 
					tf.setText(s);
				else
					tf.setText("");
			}
			else {
				if(f.getName().equalsIgnoreCase(check))
					tf.setText(s);
				else
					tf.setText("");
			}
	}
	
	public void setRootDir(File currentDirectory)
	{
		this.currentDirectory = currentDirectory;
		select.setRootDir(currentDirectory);
	}
}
