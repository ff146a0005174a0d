package kim.util;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

/*
	A generic dialog used to show 'About this program'.

	The text for the dialog box is not provided by this
	class. Instead, the text must be provided by the
	client programmer in a canvas written elsewhere.
	This canvas is shown in the dialog above an OK button.

*/

public class JAbout extends JDialog {

	private JButton 	OK = new JButton("OK");

	private Canvas  at;		// Canvas with about text

	public JAbout(JFrame parent, String title, boolean modal, Canvas aboutText ) {
		super( parent, title, modal );
		at = aboutText;
		Dimension atD = at.getPreferredSize();
		int w = atD.width;
		int h = atD.height + 100;
		setSize(w, h );

		// center on screen

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation ((d.width-w)/2, (d.height-h)/2);
        getContentPane().setLayout( new FlowLayout() );
		getContentPane().add(at);
        getContentPane().add(OK);
        OK.addActionListener(new ActionListener()
                             {
                                        public void actionPerformed(ActionEvent e)
                                        {
                                                dispose();
                                        }
                                });

                                addWindowListener(new WindowAdapter()
                                                  {
                                                          public void windowClosing(WindowEvent e)
                                                          {
                                                                  dispose();
                                                          }
                                                  });
	}
}
