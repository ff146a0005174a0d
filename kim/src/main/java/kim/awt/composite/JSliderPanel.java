/*
 * Couples a JSlider with a five-column formatted text field in one GridBag row. The formatter uses
 * an integer or general number format and rejects values outside the slider's min and max. Moving
 * the slider writes its value into the field, and pressing Enter in the field validates and
 * commits the typed value and moves the slider to it.
 */
package kim.awt.composite;

import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.NumberFormatter;

import kim.util.JGridBag;

//------------------------------------------------------------------------------
/**    Erzeugt einen SliderPanel
*
*
* @input the minimum slider-value
* @input the maximum slider-value
* @input the the slider-value at start
* @input major the major tick spacing
* @input minor the minor tick spacing
* @input INTEGER (1) for integers, any other value for decimal numbers
*
*
*   properties: none
*
* how to:  getContentPane().add(new JSliderPanel(0, 10, 0, 2, 1, 1));
*/
//------------------------------------------------------------------------------


public class JSliderPanel extends JPanel
				 implements ChangeListener,
				 			ActionListener 
{

	private JSlider s;
	private JFormattedTextField ftf;
	/**
	 * This is an instance constant, so callers pass 1 itself to get integer formatting; any other
	 * type selects the general number format.
	 */
	public final int INTEGER = 1;
	private NumberFormat numberFormat;

	public JSliderPanel(int min, int max, int start, int major, int minor, int type)
	{
		setLayout(new GridBagLayout());
		s = new JSlider(min, max, start);
		
		if(type == INTEGER)
			numberFormat = NumberFormat.getIntegerInstance();
		else
			numberFormat = NumberFormat.getNumberInstance();
		
		NumberFormatter formatter = new NumberFormatter(numberFormat);
		formatter.setMinimum(new Integer(min));
		formatter.setMaximum(new Integer(max));

		ftf = new JFormattedTextField(formatter);
		ftf.setValue(new Integer(start));
		ftf.setColumns(5);
		ftf.addActionListener(this);

		// Ticks and labels follow the given spacings. For example, new JSliderPanel(0, 10, 0, 2,
		// 1, 1) draws a tick at each step and labels 0, 2, 4, 6, 8 and 10.
		s.setMajorTickSpacing(major);
		s.setMinorTickSpacing(minor);
		s.setPaintTicks(true);
		s.setPaintLabels(true);
		s.addChangeListener(this);

		//Lay out everything.
		JGridBag.constrain(this, ftf, 0, 0, 1, 1);
		JGridBag.constrain(this, s, 1, 0, 1, 1);
	}

	//Called when the user edits the text field.  If the new value
	//is valid, commit it.
	public void actionPerformed(ActionEvent e)
	{
		// Text the formatter cannot accept, such as 15 for a 0 to 10 range, beeps and selects the
		// whole field for retyping.
		if (!ftf.isEditValid()) {
			Toolkit.getDefaultToolkit().beep();
			ftf.selectAll();
		}
		else try {
			ftf.commitEdit();
			s.setValue(((Number) ftf.getValue()).intValue());
		}
		catch (ParseException exc) { }
	}

	//Called when the value of the slider changes.  If the
	//user is no longer adjusting the value, display the
	//value in the text field.
	public void stateChanged(ChangeEvent e)
	{
		JSlider source = (JSlider)e.getSource();
		int value = source.getValue();

		// While the knob is being dragged, only the raw text is set; setValue commits the final
		// value once adjusting ends.
		if (!source.getValueIsAdjusting())
			ftf.setValue(new Integer(value));
		else
			ftf.setText(String.valueOf(value));
	}

}
