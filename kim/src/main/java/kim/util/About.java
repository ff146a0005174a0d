package kim.util;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;

/*
	A generic dialog used to show 'About this program'.

	The text for the dialog box is not provided by this
	class. Instead, the text must be provided by the
	client programmer in a canvas written elsewhere.
	This canvas is shown in the dialog above an OK button.

*/

public class About extends Dialog {

	private Button 	OK = new Button("OK");

	private Canvas  at;		// Canvas with about text

	public About(Frame parent, String title, boolean modal, Canvas aboutText ) {
		super( parent, title, modal );
		at = aboutText;
		Dimension atD = at.preferredSize();
		int w = atD.width;
		int h = atD.height + 100;
		resize(w, h );

		// center on screen

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        move ((d.width-w)/2, (d.height-h)/2);
		setLayout( new FlowLayout() );
		add(at);
		add(OK);
	}

	public boolean handleEvent( Event e) {
		switch (e.id) {
		case Event.WINDOW_DESTROY:
			hide();
			dispose();
			return true;
		default:
			return super.handleEvent(e);
		}
	}

	public boolean action( Event evt, Object obj ) {
		if ( evt.target == OK ) {
			hide();
			dispose();
			return true;
		} 
		else return false;
	}
}
