/*
 * Checks that the NewEmpty applet holds three lists, one button and one text area among its
 * content pane's direct children. It checks after init has run and the applet sits in a visible
 * 600 by 400 frame.
 */
package junk;

import static org.junit.Assert.assertEquals;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextArea;

import org.junit.Test;

public class NewEmptyTest {

	@Test
	public void appletLaysOutItsQuizInAFrame() {
		NewEmpty applet = new NewEmpty();
		applet.init();
		JFrame frame = new JFrame("NewEmpty");
		frame.getContentPane().add(applet);
		frame.setSize(600, 400);
		frame.setVisible(true);
		int lists = 0, buttons = 0, areas = 0;
		// Only direct children are counted, so a list nested inside another container would not be
		// seen.
		for (Component c : applet.getContentPane().getComponents()) {
			lists += c instanceof JList ? 1 : 0;
			buttons += c instanceof JButton ? 1 : 0;
			areas += c instanceof JTextArea ? 1 : 0;
		}
		assertEquals(3, lists);
		assertEquals(1, buttons);
		assertEquals(1, areas);
		frame.dispose();
	}
}
