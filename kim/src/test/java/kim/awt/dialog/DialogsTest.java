/*
 * Checks the AWT dialogs. It tests the login dialog's layout and the name and password it stores,
 * and the confirm dialog's yes and no answers. It also covers closing both about dialogs, saving
 * and directory browsing in JavaFileDialog, and the Test program run end to end in a child JVM.
 */
package kim.awt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kim.ProgramsTest;
import kim.util.About;
import kim.util.JAbout;

public class DialogsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void inlogDialogLaysOutAndStoresNameAndPassword() {
		InlogDialog d = new InlogDialog(new Frame(), "Login", "Who are you?");
		GridBagLayout layout = (GridBagLayout) d.invoer.getLayout();
		// Grid cells count from 0, so the password field sits in the second column of the third
		// row, while the message spans both columns.
		assertEquals(1, layout.getConstraints(d.password).gridx);
		assertEquals(2, layout.getConstraints(d.password).gridy);
		assertEquals(2, layout.getConstraints(d.message).gridwidth);
		assertTrue(d.getWidth() > 0);
		d.userName.setText("kim");
		d.password.setText("secret");
		// Cancel returns false and stores nothing, so the user name stays null; submit returns
		// true and keeps both typed values.
		assertFalse(d.action(new Event(d.cancel, Event.ACTION_EVENT, null), null));
		assertNull(d.getUserName());
		assertTrue(d.action(new Event(d.submit, Event.ACTION_EVENT, null), null));
		assertEquals("kim", d.getUserName());
		assertEquals("secret", d.getPassword());
	}

	@Test
	public void confirmAndAboutDialogsAnswerAndClose() {
		ConfirmDialog confirm = new ConfirmDialog(new Frame(), "Sure?", "Delete it?");
		confirm.actionPerformed(new ActionEvent(confirm, ActionEvent.ACTION_PERFORMED, "Yes"));
		assertTrue(confirm.getAction());
		confirm.actionPerformed(new ActionEvent(confirm, ActionEvent.ACTION_PERFORMED, "No"));
		assertFalse(confirm.getAction());

		Canvas text = new Canvas();
		text.setSize(120, 40);
		About about = new About(new Frame(), "About", false, text);
		about.setVisible(true);
		assertTrue(about.action(new Event(PickJavaFile.find(about, Button.class, "OK"), Event.ACTION_EVENT, null), null));
		// About is checked as no longer showing after OK, JAbout as no longer displayable, which
		// means it was disposed.
		assertFalse(about.isShowing());
		JAbout jabout = new JAbout(new JFrame(), "About", false, new Canvas());
		jabout.setVisible(true);
		((JButton) PickJavaFile.find(jabout.getContentPane(), JButton.class, null)).doClick();
		assertFalse(jabout.isDisplayable());
	}

	@Test
	public void javaFileDialogSavesTheTypedNameAndBrowses() throws Exception {
		JavaFileDialog d = new JavaFileDialog(new Frame(), "Save", JavaFileDialog.SAVE, false);
		// In SAVE mode the dialog has no Open button; Save takes the typed name and the directory
		// stays at ".".
		assertNull(PickJavaFile.find(d, Button.class, "Open"));
		TextField name = (TextField) PickJavaFile.find(d, TextField.class, null);
		name.setText("out.txt");
		PickJavaFile.press((Button) PickJavaFile.find(d, Button.class, "Save"));
		assertEquals(new File("out.txt"), d.getFile());
		assertEquals(new File("."), d.getDirectory());

		// a directory that is gone by the time the list is filtered again lists no entries
		File gone = Files.createTempDirectory(new File("target").toPath(), "gone").toFile();
		// Each action event names an entry to enter: first target, then the temporary directory
		// inside it, which is deleted before the filter is applied again.
		List list = (List) PickJavaFile.find(d, List.class, null);
		for (String entry : new String[] { "target", gone.getName() })
			list.dispatchEvent(new ActionEvent(list, ActionEvent.ACTION_PERFORMED, entry));
		gone.delete();
		name.setText("*.txt");
		name.dispatchEvent(new ActionEvent(name, ActionEvent.ACTION_PERFORMED, ""));
		assertEquals("(A:\\)", list.getItem(2));
	}

	@Test
	public void testProgramPrintsTheChosenFile() throws Exception {
		Files.write(new File(folder.getRoot(), "A.java").toPath(), new byte[0]);
		// The program runs with the temporary folder as working directory, where the empty A.java
		// is the only file. It must exit 0 after printing the directory and file it was given.
		String printed = ProgramsTest.run(folder.getRoot(), PickJavaFile.class.getName());
		assertTrue(printed, printed.startsWith("0\n"));
		assertTrue(printed, printed.contains("Selected directory: .\nSelected file: A.java"));
	}
}
