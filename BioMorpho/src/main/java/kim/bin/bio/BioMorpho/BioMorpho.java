/*
 * Shows landmark coordinate data as a Swing window with two side-by-side graphs, each of which can
 * show the raw data, a Procrustes alignment of all landmarks, or an alignment fitted only to the
 * landmarks the user leaves unchecked. The three versions live in one shared array whose slots
 * match the combo box indices, so every recomputation writes a slot and then redraws both graphs
 * from it. The checkbox array, the excluded flags and the landmark count must stay the same
 * length, which is why loading a file rebuilds the checkboxes before any alignment runs. Aligned
 * results can be written back to text files.
 */
package kim.bin.bio.BioMorpho;

import bravoLor.graphs.BasicGraph;
import bravoLor.graphs.DataSet;
import bravoLor.math.linear.Matrix;
import bravoLor.math.linear.geometrics.DoubleGeneralizedProcrustes;
import bravoLor.math.linear.geometrics.GeneralizedProcrustes;
import bravoLor.math.linear.geometrics.Geometrics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import kim.io.file.ReadMatrix;
import kim.util.JGridBag;

public class BioMorpho extends JFrame implements ItemListener{
    /**
     * Shared starting folder for every file chooser; the open and save handlers overwrite it with
     * the last chosen file.
     */
    private static File fileName = new File ( "C:\\" );
    private JButton fileSelect = new JButton("Select data file");
    private JButton saveAligned = new JButton("Save aligned data");
    private JButton saveSubsetAligned = new JButton("Save subset aligned data");
    private static JTextField FileLocation = new JTextField(""+fileName, 22);
    
    /**
     * Slot 0 holds raw data, slot 1 the all-landmark alignment and slot 2 the subset alignment,
     * matching the order of choices so a combo index can index this array directly. Slot 2 stays
     * null until a subset alignment succeeds.
     */
    private Matrix[] data = new Matrix[3];
    
    private JPanel landMarkList = new JPanel();
    private JScrollPane landMarkListViewer = new JScrollPane(landMarkList);
    /**
     * Number of landmarks, derived as half the column count of the raw matrix; it sizes both the
     * checkbox and the excluded arrays.
     */
    private int noLM = 0;
    private JCheckBox[] LMsCheckBoxes = null;
    private BasicGraph leftGraph = new BasicGraph();
    private BasicGraph rightGraph = new BasicGraph();
    private Color[] colors = {Color.RED, Color.BLACK};
    /**
     * One flag per landmark, true when its checkbox is ticked; excluded landmarks are drawn in red
     * and left out of the subset fit.
     */
    private boolean[] excluded = null;
    private JButton run = new JButton("Align data");
    
    private String[] choices = {"Raw data","All aligned", "Subset aligned"};
    private JComboBox leftChoice = new JComboBox(choices);
    private JComboBox rightChoice = new JComboBox(choices);
    
    private JCheckBox flip = new JCheckBox("Flip data");
    
    public BioMorpho(String name){
        super(name);
        // This runs before any listener is attached, so it changes the selection without
        // triggering a recomputation.
        rightChoice.setSelectedItem(this.choices[1]);
        // The built-in data set also sets noLM, which generateLMEntries needs next.
        this.data[0] = this.defaultTestDataSet();
        this.generateLMEntries();
        this.data[1] = this.align();
        System.out.println(this.data[1].getData().length);
        this.displayData();
        landMarkListViewer.setPreferredSize(new Dimension(150,370));
        
        this.leftGraph.setPreferredSize(new Dimension(400,400));
        
        this.rightGraph.setPreferredSize(new Dimension(400,400));
        
        this.getContentPane().setLayout(new GridBagLayout());
        JGridBag.constrain(this, fileSelect, 0, 0, 1, 1);
        JGridBag.constrain(this, FileLocation, 1, 0, 1, 1);
        
        JGridBag.constrain(this, leftChoice, 0, 1, 1, 1);
        JGridBag.constrain(this, rightChoice, 2, 1, 1, 1);
        JGridBag.constrain(this, leftGraph, 0, 2, 2, 2);
        JGridBag.constrain(this, rightGraph, 2, 2, 2, 2);
        JGridBag.constrain(this, landMarkListViewer, 4, 2, 1, 1);
        JGridBag.constrain(this, run, 4, 3, 1, 1);
        
        JGridBag.constrain(this, flip, 0, 4, 1, 1);
        JGridBag.constrain(this, saveSubsetAligned, 2, 4, 1, 1);
        JGridBag.constrain(this, saveAligned, 3, 4, 1, 1);
        
        flip.addItemListener(this);
        
        run.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Setting the combo indices fires their item listeners when the selection actually
                // changes, and those recompute and redraw too; the final displayData covers the
                // case where neither index changed.
                data[2] = subsetAlign();
                rightChoice.setSelectedIndex(2);
                leftChoice.setSelectedIndex(1);
                displayData();
            }
        });
        
        saveSubsetAligned.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                File[] files = selectFile("Select file for data", false, true);
                if(files != null){
                    fileName = files[0].getAbsoluteFile();
                    System.out.println(fileName);
                    exportData(fileName, 2);
                }
            }
        });
        
        saveAligned.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                File[] files = selectFile("Select file for data", false, true);
                if(files != null){
                    fileName = files[0].getAbsoluteFile();
                    System.out.println(fileName);
                    exportData(fileName, 1);
                }
            }
        });
        
        leftChoice.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e){
                int index = leftChoice.getSelectedIndex();
                if(index == 1){
                    data[1] = align();
                } else if (index == 2){
                    data[2] = subsetAlign();
                }
                displayData();
            }
        });
        
        rightChoice.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e){
                int index = rightChoice.getSelectedIndex();
                if(index == 1){
                    data[1] = align();
                } else if (index == 2){
                    data[2] = subsetAlign();
                }
                displayData();
            }
        });
        
        fileSelect.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                File[] files = selectFile("Select directory to process", false, false);
                if(files != null){
                    fileName = files[0].getAbsoluteFile();
                    System.out.println(fileName);
                    FileLocation.setText(files[0].getAbsolutePath());
                    // On a failed read the old data and landmark count are left untouched, so
                    // returning here keeps the window consistent.
                    if(!importData(fileName)) return;
                    // Rebuilding the entries clears every exclusion, so the subsetAlign call below
                    // returns null until the user ticks some landmarks.
                    generateLMEntries();
                    data[1] = align();
                    data[2] = subsetAlign();
                    displayData();
                }
            }
        });
        
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                dispose();
                System.exit(0);
            }
        });
    }
    
    /**
     * Redraws both graphs from whichever data slot each combo box currently selects.
     */
    private void displayData(){
        displayData(this.rightGraph, this.data[this.rightChoice.getSelectedIndex()]);
        displayData(this.leftGraph, this.data[this.leftChoice.getSelectedIndex()]);
    }
    
    /**
     * Clears the graph first, so a null slot (such as a subset alignment that could not be
     * computed) leaves it empty. Each landmark becomes one data set, coloured by its excluded
     * flag; this assumes the matrix yields no more landmark matrices than excluded has entries.
     */
    private void displayData(BasicGraph graph, Matrix dataToDisplay){
        graph.reset();
        graph.repaint();
        if(dataToDisplay != null){
            graph.flipData(this.flip.isSelected());
            Matrix[] LMs = Geometrics.createLMMatrices(dataToDisplay);
            for(int x = 0; x < LMs.length; x++){
                graph.addDataSet(new DataSet(LMs[x].getDataRef(),excluded[x]?colors[0]:colors[1]));
            }
        }
    }
    
    /**
     * Discards the old checkboxes and builds one per landmark, all unticked. This must run
     * whenever noLM changes so that itemStateChanged and the drawing code index arrays of the
     * right length.
     */
    private void generateLMEntries(){
        this.landMarkList.removeAll();
        LMsCheckBoxes = new JCheckBox[noLM];
        this.excluded = new boolean[noLM];
        
        this.landMarkList.setLayout(new GridBagLayout());
        
        for(int x = 0; x < noLM; x++){
            LMsCheckBoxes[x] = new JCheckBox("Landmark " + (x + 1));
            JGridBag.constrain(landMarkList, LMsCheckBoxes[x], 0, x, 1, 1);
            // The frame itself is the listener, so ticks reach itemStateChanged below.
            LMsCheckBoxes[x].addItemListener(this);
            this.excluded[x] = false;
        }
        
        landMarkList.validate();
        landMarkList.repaint();
        this.validate();
    }
    
    /**
     * Shared by the landmark checkboxes and the flip checkbox; a flip event matches no landmark
     * and only triggers a redraw.
     */
    public void itemStateChanged(ItemEvent e){
        for(int x = 0; x < noLM; x++){
            if(e.getItem() == LMsCheckBoxes[x]){
                excluded[x] = LMsCheckBoxes[x].isSelected();
            }
        }
        displayData();
    }

    
    /**
     * Writes the chosen slot as text in the matrix's own square layout; a null slot writes nothing
     * and creates no file. Write errors are only printed.
     */
    public void exportData(File fileName, int dataSet){
        if(data[dataSet] != null){
            PrintWriter outputFile = null;
            try{
                outputFile = new PrintWriter(new FileWriter(fileName));
                outputFile.write(data[dataSet].toSquareString());
            } catch(IOException ex){
                ex.printStackTrace();
            } finally{
                if(outputFile != null){
                    outputFile.close();
                }
            }
        }
    }
    
    /**
     * Reads a new raw matrix and sets the landmark count to half its columns, so a 30 by 10 matrix
     * gives five landmarks. Returns false without changing state when reading fails.
     */
    public boolean importData(File fileName){
        try{
            data[0] = ReadMatrix.getMatrix(fileName);
            this.noLM = data[0].getColumnDimension() / 2;
            return true;
        } catch(FileNotFoundException ex){
            ex.printStackTrace();
        } catch(IOException ex){
            ex.printStackTrace();
        }
        return false;
    }
    
    /**
     * Returns the chosen files, a one-element array in single-selection mode, or null if the
     * dialog was cancelled or nothing was selected.
     */
    private File[] selectFile(String title, boolean multiple, boolean save){
        File[] files = new File[1];
        JFileChooser fc = new JFileChooser(this.fileName);
        fc.setApproveButtonText("Select");
        fc.setMultiSelectionEnabled(multiple);
        fc.setDialogTitle(title);
        boolean approved;
        if(save){
            approved = fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION;  
        } else{
            approved = fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION;
        }
        if(approved && multiple && fc.getSelectedFiles() != null){
            files = fc.getSelectedFiles();
        } else if(approved && !multiple && fc.getSelectedFile() != null){
            files[0] = fc.getSelectedFile();
        } else {
            files = null;
        }
        return files;
    }
    
    /**
     * Splits the raw data into per-specimen matrices, runs a generalized Procrustes fit over all
     * of them and recombines the fitted shapes into one matrix in the raw layout.
     */
    public Matrix align(){
        Matrix[] specimens = Geometrics.createSpecimenMatrices(this.data[0]);
        GeneralizedProcrustes gpa = new GeneralizedProcrustes(specimens);
        return Geometrics.combineSpecimenMatrices(gpa.getShapeMatrices());
    }
    
    // Aligns on the included landmarks only and carries the excluded ones along
    public Matrix subsetAlign(){
        // Per-landmark matrices in their original order; the two loops below rely on that order to
        // split and later reassemble them.
        Matrix[] LMs = Geometrics.createLMMatrices(this.data[0]);
        int noIncluded = 0;
        for(int x = 0; x < noLM; x++){
            if(!excluded[x]) noIncluded++;
        }
        // The fit needs at least two reference landmarks and at least one excluded one; otherwise
        // null is returned and the graph showing this slot is left empty.
        if(noIncluded != noLM && noIncluded >= 2){
            int alignCount = 0;
            int liftAlongCount = 0;
            Matrix[] alignLM = new Matrix[noIncluded];
            Matrix[] liftAlongLM = new Matrix[noLM - noIncluded];
            // For example, with five landmarks and the second and fourth ticked, alignLM gets
            // landmarks 1, 3 and 5 and liftAlongLM gets 2 and 4, each in ascending order.
            for(int x = 0; x < noLM; x++){
                if(!excluded[x]){
                    alignLM[alignCount] = LMs[x];
                    alignCount++;
                } else{
                    liftAlongLM[liftAlongCount] = LMs[x];
                    liftAlongCount++;
                }
            }
            Matrix[] alignSpecimens = Geometrics.createSpecimenMatrices(Geometrics.combineLMMatrices(alignLM));
            Matrix[] liftAlongSpecimens = Geometrics.createSpecimenMatrices(Geometrics.combineLMMatrices(liftAlongLM));
            // The fit uses only the included landmarks, and the excluded ones are carried along
            // with it; the first result set holds the fitted included landmarks and the second the
            // carried-along ones.
            DoubleGeneralizedProcrustes dgp = new DoubleGeneralizedProcrustes(alignSpecimens, liftAlongSpecimens);
            Matrix[] aligned = dgp.getShapeAnalysisMatrices();
            Matrix[] liftAlongs = dgp.getShapeMatrices();
            
            Matrix[] alignLMAligned = Geometrics.createLMMatrices(Geometrics.combineSpecimenMatrices(aligned));
            Matrix[] liftAlongLMAligned = Geometrics.createLMMatrices(Geometrics.combineSpecimenMatrices(liftAlongs));
            
            Matrix[] alignedComplete = new Matrix[noLM];
            alignCount = 0;
            liftAlongCount = 0;
            // Walks the flags in the same order as the split loop, so each counter points back to
            // the landmark that came from position x and the original landmark order is restored.
            for(int x = 0; x < noLM; x++){
                if(!excluded[x]){
                    alignedComplete[x] = alignLMAligned[alignCount];
                    alignCount++;
                } else{
                    alignedComplete[x] = liftAlongLMAligned[liftAlongCount];
                    liftAlongCount++;
                }
            }
            return Geometrics.combineLMMatrices(alignedComplete);
        } else{
            return null;
        }
    }
    
    /**
     * Builds 30 specimens of 10 values each: columns 0 to 8 scale their base value by 1 plus 0.2
     * per row (row 5 turns 1 into 2 and -1 into -2), while column 9 grows by 0.2 per row from 0.1,
     * reaching 1.1 at row 5. It also sets noLM to 5 to match the 10 columns.
     */
    public Matrix defaultTestDataSet(){
        double[][] test = new double[30][10];
        double[] base = {1, 1, 1, -1, -1, -1, -1, 1, 1, 0.1};
        for(int x = 0; x < 30; x++){
            for(int y = 0; y < 9; y++){
                test[x][y] = base[y] + ((base[y] * x)*0.2);
            }
            test[x][9] = 0.1 + x * 0.2;
            
        }
        this.noLM = 5;
        return new Matrix(test);
    }
    
    
    public static void main(String[] args){
        System.out.println("Starting App");
        BioMorpho f = new BioMorpho("SubClassAligner (version 1.0)");
        f.setSize(1100,800);
        f.show();
    }
}
