/*
 * Implements a modal AWT file browser that lists the current directory's entries through a suffix
 * filter chosen from a type list, followed by the drive roots. Directories always pass the filter.
 * Opening a directory moves into it and rebuilds the list through getFiles. Opening a file records
 * its name in selectedFile and the directory in selectedDir, then disposes the dialog. Callers add
 * filters with setFilenameFilter, show the dialog, and afterwards read getFile and getDirectory.
 */
package kim.awt.dialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Hashtable;

public class JavaFileDialog extends Dialog 
{
  public static final int LOAD = 0;
  public static final int SAVE = 1;

  private Choice
      searchIn = new Choice(),
      fileTypes = new Choice();

  private TextField
      fileName = new TextField(25);

  private List fileList = new List(10);

  private Label
      searchInL = new Label("Seach in:"),
      fileNameL = new Label("File name:"),
      fileTypesL = new Label("File type:");

  private Button
      open = new Button("Open"),
      save = new Button("Save"),
      up = new Button("Up"),
      cancel = new Button("Cancel");

  private int mode = LOAD;

  private Panel
      bottom = new Panel(),
      bottomRight = new Panel(),
      bottomLeft = new Panel(),
      bottomCenter = new Panel(),
      top = new Panel();

  private File
      current = new File("."),
      selectedFile,
      selectedDir;

  private String files[];
  // maps the entries of the file type choice to their filter
  private Hashtable connections = new Hashtable();
  /**
   * Holds the suffix currently matched; getFiles turns star patterns and the all-files marker into
   * a plain suffix before filtering.
   */
  private String filterText = "";

  public JavaFileDialog(Frame parent)
  {
      this(parent, "", LOAD, false);
  }

  public JavaFileDialog(Frame parent, String title)
  {
      this(parent, title, LOAD, false);
  }

  public JavaFileDialog(Frame parent, String title, boolean multiFile)
  {
	  this(parent, title, LOAD, multiFile);
  }

  public JavaFileDialog(Frame parent, String title, int mode, boolean multiFile)
  {
      super(parent, title, true);
      
      setResizable(false);

      fileList.setMultipleMode(multiFile);

      // Closing the window or pressing Cancel ends the modal show without setting selectedFile, so
      // getFile returns null.
      addWindowListener(new WindowAdapter()
          {
        public void windowClosing(WindowEvent e)
        {
            setVisible(false);
        }
    }
      );
      cancel.addActionListener(new ActionListener()
          {
        public void actionPerformed(ActionEvent e)
        {
            dispose();
        }
    }
      );
      up.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              System.out.println("One directory up");
          }
      }
      );
      // Pressing Enter in the name field treats its text as a new filter, so typing *.txt lists
      // only names ending in .txt, plus directories.
      fileName.addActionListener(new ActionListener()
          {
        public void actionPerformed(ActionEvent e)
        {
            String s = fileName.getText();
            System.out.println(s + "; " + e);
            filterText = s;
            getFiles();
        }
    }
      );
      open.addActionListener(new ActionListener()
          {
        public void actionPerformed(ActionEvent e)
        {
            String s = fileList.getSelectedItem();
            if(s == null)
            s = "";
            if(entry(s).isDirectory())
            {
                current = entry(s);
                getFiles();
            }
            else
            {
                // Only the entry name goes into selectedFile, so callers combine it with
                // getDirectory to get the full location.
                selectedFile = new File(s);
                selectedDir = current;
                dispose();
            }
        }
    }
      );
      save.addActionListener(new ActionListener()
          {
        public void actionPerformed(ActionEvent e)
        {
            selectedFile = new File(fileName.getText());
            selectedDir = current;
            dispose();
        }
    }
      );
      fileList.addItemListener(new ItemListener()
          {
        public void itemStateChanged(ItemEvent e)
        {
            String s[] = fileList.getSelectedItems();
            String singleFileText = "";
            String multiFileText = "";
            int numberOfFiles = 0;
            // Selected entries for which isDirectory is false become the field text. One file
            // shows its bare name, several show a quoted comma list such as "a.txt", "b.txt", and
            // a selection of directories only empties the field.
            if(s.length > 0)
            {
                for(int x = 0; x < s.length; x++)
                {
                    File tempFile = entry(s[x]);
                    if(!tempFile.isDirectory())
                    {
                        numberOfFiles++;
                        singleFileText = s[x];
                        if(numberOfFiles == 1)
                            multiFileText = "\"" + singleFileText + "\"";
                        else
                            multiFileText = multiFileText + ", \"" + s[x] + "\"";
                    }
                }

                if(numberOfFiles == 1)
                    fileName.setText(singleFileText);
                else
                    fileName.setText(multiFileText);
            }
            else
                fileName.setText("");
        }
    });
      fileList.addActionListener(new ActionListener()
          {
        public void actionPerformed(ActionEvent e)
        {
            // Double-clicked entries are resolved against current, so . reloads the same directory
            // and .. steps to its parent path; a drive root stands for itself.
            File tempFile = entry(e.getActionCommand());
            if(tempFile.isDirectory())
            {
                current = tempFile;
                getFiles();
            }
            else
            {
                selectedFile = new File(e.getActionCommand());
                selectedDir = current;
                dispose();
            }
        }
    }
      );
      fileTypes.addItemListener(new ItemListener()
          {
        public void itemStateChanged(ItemEvent e)
        {
            filterText = (String)connections.get(fileTypes.getSelectedItem());
            getFiles();
        }
    }
      );
      setSize(400, 300);

      setLayout(new BorderLayout(15, 15));
      bottomLeft.setLayout(new BorderLayout(5, 5));
      bottomLeft.add("North", fileNameL);
      bottomLeft.add("Center", fileTypesL);
      bottomCenter.setLayout(new BorderLayout(5, 5));
      bottomCenter.add("North", fileName);
      bottomCenter.add("Center", fileTypes);
      bottomRight.setLayout(new BorderLayout(5, 5));
      // The constructor's mode argument decides whether the Open or the Save button is shown.
      if(mode == LOAD)
          bottomRight.add("North", open);
      else
          bottomRight.add("North", save);
      bottomRight.add("Center", cancel);
      bottom.add(bottomLeft);
      bottom.add(bottomCenter);
      bottom.add(bottomRight);
      top.add(searchInL);
      top.add(searchIn);
      top.add(up);
      add("South", bottom);
      add("Center", fileList);
      // The first filter added becomes the type Choice's initial selection and matches every name.
      setFilenameFilter("All Files", ".*");
      getFiles();
  }

  public void setFilenameFilter(String fileDescription, String filter)
  {
      // The entry text joins the description and the filter, for example Java Source File
      // (*.java), and is the key used to look the filter up when the user picks it. The list is
      // not rebuilt here; the next getFiles applies the filter.
      String s = fileDescription + " (*" + filter + ")";

      fileTypes.add(s);
      connections.put(s, filter);
      filterText = filter;
  }

  void getFiles()
  {
      fileList.removeAll();
      // The all-files marker becomes an empty suffix, which every name ends with. Otherwise stars
      // turn into spaces and are trimmed, so *.java becomes .java.
      if(filterText.equals(".*"))
          filterText = "";
      filterText = filterText.replace('*', ' ').trim();

      files = current.list(new FilenameFilter() {
          public boolean accept(File f, String s)
          {
              // Directories are kept whatever their suffix so that navigation stays possible;
              // rejected names are printed.
              if(!s.endsWith(filterText) && !new File(current, s).isDirectory())
              {
                  System.out.println(f + "\\" + s);
                  return false;
              }
              else
                  return true;
          }
      });
      // The list always starts with . and .. and ends with an (A:\) entry plus every drive root
      // from C: to Z: that exists.
      fileList.add(".");
      fileList.add("..");
      for(int x = 0; files != null && x < files.length; x++)
          fileList.add(files[x]);

      fileList.add("(A:\\)");
      for(char letter = 'C'; letter <= 'Z'; letter++)
      {
          File disk = new File("" + letter + ":\\");
          if(disk.exists())
          {
              fileList.add("" + letter + ":\\");
          }
      }

  }

  // the drive roots are listed as absolute paths, every other entry lies in current
  private File entry(String s)
  {
      return new File(s).isAbsolute() ? new File(s) : new File(current, s);
  }

  public File getFile()
  {
      return selectedFile;
  }

  public File getDirectory()
  {
	  return selectedDir;
  }

  //------------------------------------------------------------------------------ [get]
  public Dimension getPreferredSize()
  {
	  return new Dimension(450, 350);
  }

  public Dimension getMinimumSize()
  {
	  return new Dimension(450, 350);
  }
}
