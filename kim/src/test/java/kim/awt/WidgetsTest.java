/*
 * Drives the library's AWT and Swing widgets by calling their listeners or setters directly and
 * then checking their state. It covers key jumps in preloaded choices and lists, sorted insertion,
 * a slider kept in step with a text field, a file location panel with its chooser button, fixed
 * sizes, tabs and a label's colours. A modal dialog blocks the thread that opens it, so those
 * steps run on a second thread. Meanwhile this thread polls Window.getWindows for the dialog and
 * closes or answers it on the event thread.
 */
package kim.awt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kim.awt.button.JFileChooserButton;
import kim.awt.choice.FixedSizeChoice;
import kim.awt.choice.PreLoadChoice;
import kim.awt.composite.JFileLocationPanel;
import kim.awt.composite.JSliderPanel;
import kim.awt.dialog.PickJavaFile;
import kim.awt.label.DoubleLabel;
import kim.awt.list.FixedSizeList;
import kim.awt.list.PreLoadList;
import kim.awt.list.SortedList;
import kim.awt.panel.FixedSizePanel;
import kim.util.Tabs;

public class WidgetsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static void press(Component c, char key) {
		// Calls each key listener directly with a KEY_PRESSED event carrying the char, outside the
		// event queue, so the reaction is done before this returns.
		for (KeyListener l : c.getKeyListeners())
			l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UNDEFINED, key));
	}

	/** waits for a modal dialog that another thread opened */
	static JDialog waitForDialog() throws InterruptedException {
		// Polls up to 100 times with 100 ms between rounds, giving a dialog about 10 seconds to
		// appear; the first round checks at once because the sleep sits in the update step.
		for (int tries = 0; tries < 100; tries++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					return (JDialog) w;
		throw new AssertionError("no dialog");
	}

	@Test
	public void preLoadedChoiceAndListJumpToTheKey() {
		PreLoadChoice choice = new PreLoadChoice("languages");
		// Item 0 is a prompt, which is why the list built from the same key has one item fewer.
		assertEquals("--make a choice--", choice.getItem(0));
		assertEquals("Arabic", choice.getItem(1));
		press(choice, 'd');
		assertEquals("Danish", choice.getSelectedItem());

		PreLoadList list = new PreLoadList("languages", 4, false);
		assertEquals(choice.getItemCount() - 1, list.getItemCount());
		press(list, 's');
		assertEquals("Spanish", list.getItem(list.getVisibleIndex()));
	}

	@Test
	public void sortedListInsertsInOrder() {
		SortedList sensitive = new SortedList(4, false, true);
		SortedList insensitive = new SortedList(4, false, false);
		for (String s : new String[] { "b", "a", "C" }) {
			sensitive.add(s);
			insensitive.add(s);
		}
		// Case-sensitive ordering puts "C" before the lower case letters, since upper case chars
		// compare lower; the insensitive list ignores case.
		assertArrayEquals(new String[] { "C", "a", "b" }, sensitive.getItems());
		assertArrayEquals(new String[] { "a", "b", "C" }, insensitive.getItems());
	}

	@Test
	public void sliderAndFieldStayEqual() {
		JSliderPanel panel = new JSliderPanel(0, 10, 3, 2, 1, 1);
		JFormattedTextField field = (JFormattedTextField) PickJavaFile.find(panel, JFormattedTextField.class, null);
		JSlider slider = (JSlider) PickJavaFile.find(panel, JSlider.class, null);
		assertEquals(1, ((GridBagLayout) panel.getLayout()).getConstraints(slider).gridx);
		slider.setValue(7);
		assertEquals(7, ((Number) field.getValue()).intValue());
		field.setText("5");
		field.postActionEvent();
		assertEquals(5, slider.getValue());
		// 15 is rejected: the field goes back to 5 and the slider does not move.
		field.setText("15");
		field.postActionEvent();
		assertEquals(5, ((Number) field.getValue()).intValue());
		assertEquals(5, slider.getValue());
	}

	@Test
	public void fileLocationPanelChecksItsText() throws Exception {
		final File xml = folder.newFile("report.XML");
		File txt = folder.newFile("notes.txt");
		final JFileLocationPanel panel = new JFileLocationPanel("data", folder.getRoot(), null, JFileChooser.FILES_ONLY);
		JTextField field = (JTextField) panel.getComponent(0);
		assertEquals(1, ((GridBagLayout) panel.getLayout()).getConstraints(field).gridx);
		// The pattern matches regardless of case, since report.XML passes "*.xml"; a name that
		// fails the pattern leaves getText(false) empty.
		panel.setText(xml.getPath(), "*.xml");
		assertEquals(xml.getPath(), panel.getText(true));
		panel.setText(txt.getPath(), "*.xml");
		assertEquals("", panel.getText(false));
		panel.setText(txt.getPath(), "other.txt");
		assertEquals("", panel.getText(false));

		panel.setText(new File(folder.getRoot(), "missing").getPath());
		// getText(true) on a missing path opens a modal error dialog and yields null once it
		// closes. So it runs on its own thread while this one finds the dialog and disposes of it
		// on the event thread.
		FutureTask<String> checked = new FutureTask<String>(() -> panel.getText(true));
		new Thread(checked).start();
		final JDialog error = waitForDialog();
		EventQueue.invokeLater(() -> error.dispose());
		assertNull(checked.get());

		// the button's chooser hands the picked file to the panel's field
		final JFileChooserButton button = (JFileChooserButton) panel.getComponent(1);
		final boolean[] fired = { false };
		panel.addPropertyChangeListener("data", e -> fired[0] = true);
		// pick waits for the "data" property change even when cancelling, so the panel fires it in
		// both cases.
		pick(button, xml, true, fired);
		assertEquals(xml, button.getSelectedFile());
		assertEquals(xml.getPath(), panel.getText(false));

		// a cancelled chooser keeps nothing that was clicked in it
		fired[0] = false;
		pick(button, txt, false, fired);
		assertNull(button.getSelectedFile());
		assertEquals(xml.getPath(), panel.getText(false));

		// a click on the disabled button opens no chooser
		panel.setEnabled(false);
		// The listeners are called on a separate thread, so a modal chooser, had one opened, would
		// block that thread and leave it alive after the two-second join.
		Thread click = new Thread(() -> {
			for (MouseListener l : button.getMouseListeners()) {
				l.mousePressed(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1));
				l.mouseReleased(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
			}
		});
		click.start();
		click.join(2000);
		assertFalse(click.isAlive());
	}

	/** presses the button, clicks file in its chooser and presses Select or Cancel */
	static void pick(final JFileChooserButton button, final File file, final boolean approve, boolean[] fired) throws Exception {
		// doClick runs on a new thread because the chooser dialog it opens is modal and would
		// block this one.
		new Thread(() -> button.doClick()).start();
		final JFileChooser chooser = (JFileChooser) PickJavaFile.find(waitForDialog().getContentPane(), JFileChooser.class, null);
		// invokeAndWait makes the selection and the approve or cancel happen on the event thread
		// before polling for the change event starts.
		EventQueue.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			if (approve)
				chooser.approveSelection();
			else
				chooser.cancelSelection();
		});
		// Waits up to about 5 seconds, in 100 ms steps, for the listener to set fired.
		for (int tries = 0; tries < 50 && !fired[0]; tries++)
			Thread.sleep(100);
		assertTrue(fired[0]);
	}

	@Test
	public void smallWidgetsKeepTheirSizeAndAnswerClicks() {
		assertEquals(new Dimension(120, 25), new FixedSizeChoice(120, 25).getPreferredSize());
		assertEquals(new Dimension(90, 60), new FixedSizeList(90, 60).getPreferredSize());
		assertEquals(new Dimension(30, 40), new FixedSizePanel(30, 40).getMinimumSize());

		Tabs tabs = new Tabs(3, 1, 300, 20, new String[] { "a", "b", "c" }, Color.white);
		// the inactive second tab is white along its top edge only, not across its label
		BufferedImage image = new BufferedImage(300, 21, BufferedImage.TYPE_INT_RGB);
		tabs.setFont(new Font(Font.DIALOG, Font.PLAIN, 12));
		tabs.paint(image.getGraphics());
		// The checked columns lie in the middle third of the 300-pixel strip, where the second of
		// three tabs is drawn; there only row 0 is white.
		assertEquals(Color.white.getRGB(), image.getRGB(150, 0));
		for (int x = 120; x < 180; x++)
			for (int y = 2; y < 18; y++)
				assertTrue(x + "," + y, image.getRGB(x, y) != Color.white.getRGB());
		// Tabs count from 1 here: a click at x 245, in the last third, makes the third tab active.
		assertTrue(tabs.mouseDown(null, 245, 15));
		assertEquals(3, tabs.getActiveTab());

		DoubleLabel label = new DoubleLabel("go", Color.blue, Color.red, Color.green);
		// The green set by a press must survive the mouse leaving the label.
		label.mouseDown(new Event(label, Event.MOUSE_DOWN, null), 1, 1);
		assertEquals(Color.green, label.getForeground());
		label.mouseExit(null, 1, 1);
		assertEquals(Color.green, label.getForeground());
	}
}
