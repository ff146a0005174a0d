/*
 * Wraps a JFileChooser in a button. Pressing the enabled button opens a modal open dialog
 * built from the stored directory, filter, selection mode and multi-select flag. The result is
 * kept in selectedFile or selectedFiles, dir moves to the last pick so the next dialog starts
 * there, and a property change named after the name field is fired. Listeners react to that event
 * and then read getSelectedFile or getSelectedFiles, whichever matches the multiple flag.
 */
package kim.awt.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

//------------------------------------------------------------------------------
/**    Diese JFileChooserButton Komponente erzeugt einen Button mit einem JFileChooser.
*      Damit kann man leichter ein Fenster zum auswählen von Dateien in
*      seinem Programm unterbringen.
*
*
*      @param    -  Name der Eigenschaft.
*      @param    -  Button-Text (vor dem Öffnen sichtbar).
*      @param    -  Startverzeichnis.
*      @param    -  FileFilter.
*      @param    -  Filetype: JFileChooser.FILES_ONLY, JFileChooser.DIRECTORIES_ONLY, JFileChooser.FILES_AND_DIRECTORIES.
*      @param    -  Darf man mehrere Objekte auswählen.
*
*
*                   Eigenschaften:    String name:         ( Name der Eigenschaft im Listener )
*                                     & File selectedFile: (ausgewählte Datei).
*                                     & File[] selectedFiles:   (ausgewählte Dateien).
*
*                   Restriktionen:    -
*
*
*
*  @see JFileChooser
*/
//------------------------------------------------------------------------------

public class JFileChooserButton extends javax.swing.JButton
{
    //------------------------------------------------------------------------------ allgemein
    //---------------------------- Vars

	private File dir;
	private FileFilter ff;
	private int type;
	private boolean multiple;
	/**
	 * Each dialog updates only one of these, chosen by multiple, and the other keeps its earlier
	 * value. A dialog that yields no selection clears both.
	 */
	private File selectedFile;
	private File[] selectedFiles;
	private String name;

    //------------------------------------------------------------------------------ KNSTRKT

	public JFileChooserButton(String name,
							  String CurrentDirectory,
							  FileFilter ff,
							  int type,
							  boolean multiple)
	{
		// The String constructors wrap the directory in a File, the two without button text use
		// "...", and all of them end in the last constructor.
		this("...", name, new File(CurrentDirectory), ff, type, multiple);
	}

	public JFileChooserButton(String buttonText,    
	                          String name,
							  String CurrentDirectory,
							  FileFilter ff,
							  int type,
							  boolean multiple)
	{
		this(buttonText, name, new File(CurrentDirectory), ff, type, multiple);
	}
                          
	public JFileChooserButton(String name,
							  File CurrentDirectory,
							  FileFilter ff,
							  int type,
							  boolean multiple)
	{
		this("...", name, CurrentDirectory, ff, type, multiple);
	}
	
	public JFileChooserButton(String buttonText,
							  String name,
							  File CurrentDirectory,
							  FileFilter ff,
							  int type,
							  boolean multiple)
	{
		super(buttonText);
		this.name = name;
		this.dir = CurrentDirectory;
		this.ff = ff;
		this.type = type;
		this.multiple = multiple;

		// An action listener starts the dialog, so selectFile runs whenever the enabled button is
		// pressed, by mouse or by key.
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				selectFile();
			}
		});
	}

    //------------------------------------------------------------------------------ INFO
    public File getSelectedFile()
    {
		return selectedFile;
	}

    //------------------------------------------------------------------------------ INFO
    public File[] getSelectedFiles()
    {
		return selectedFiles;
	}
	
    //------------------------------------------------------------------------------ SETTER
    private void selectFile()
    {
		JFileChooser fc = new JFileChooser(dir);

		// set filefilter if exist
		if(ff != null)
			fc.setFileFilter(ff);

		// selection mode
		fc.setFileSelectionMode(type);

		// button text
		fc.setApproveButtonText("Select");

		// multiselec enable
		fc.setMultiSelectionEnabled(multiple);

		// dialog title
		fc.setDialogTitle("Open file");

		// open filechooser
		boolean approved = fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION;

		// Only an approved dialog stores a pick. Multi mode needs a non-empty array and single mode
		// needs a non-null file. For example, picking a.txt and b.txt with multiple true stores both
		// files and sets dir to a.txt.
		if(approved && multiple && fc.getSelectedFiles() != null && fc.getSelectedFiles().length > 0){	    
			selectedFiles = fc.getSelectedFiles();
			dir = selectedFiles[0];
		}else if(approved && !multiple && fc.getSelectedFile() != null){
			selectedFile = fc.getSelectedFile();
			dir = selectedFile;
		}else{
			// The event fired afterwards passes false as the old value and true as the new one.
			// These always differ, so listeners hear about every dialog, including one that ended
			// with nothing chosen.
			selectedFiles = null;
			selectedFile = null;
		}	
		
		// throw event
		super.firePropertyChange(name, false, true);
	}

    //------------------------------------------------------------------------------ SETTER
    public void setRootDir(File dir)
    {
		this.dir = dir;
	}

} // end of JFileChooserButton Class
