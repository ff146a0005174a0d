/*
 * Finds components in AWT trees by type and optional button label, and presses buttons by
 * dispatching their action event. It also runs the Test program while a daemon thread acts as the
 * user in its JavaFileDialog.
 */
package kim.awt.dialog;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.List;
import java.awt.Window;
import java.awt.event.ActionEvent;

/**
 * Starts the Test program and, as a user would, picks the file A.java in its dialog and presses
 * Open.
 */
public class PickJavaFile {

	public static Component find(Container c, Class<?> type, String label) {
		for (Component each : c.getComponents()) {
			// A non-null label is only meant for Button types, since each match is cast to Button
			// to compare labels. A null label accepts the first component of the type, searched
			// depth first.
			if (type.isInstance(each) && (label == null || label.equals(((Button) each).getLabel())))
				return each;
			Component inner = each instanceof Container ? find((Container) each, type, label) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}

	public static void press(Button button) {
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	public static void main(String[] args) {
		Thread user = new Thread() {
			public void run() {
				// Polls every 200 ms for as long as the JVM runs; being a daemon, the thread does
				// not keep the JVM alive once Test.main and the AWT threads are done.
				while (true) {
					for (final Window w : Window.getWindows())
						if (w instanceof JavaFileDialog && w.isShowing())
							EventQueue.invokeLater(new Runnable() {
								// The list selection and the Open press run on the event thread,
								// posted through invokeLater, and are posted again on each round
								// while the dialog is still showing.
								public void run() {
									((List) find(w, List.class, null)).select(
											java.util.Arrays.asList(((List) find(w, List.class, null)).getItems()).indexOf("A.java"));
									press((Button) find(w, Button.class, "Open"));
								}
							});
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		user.setDaemon(true);
		user.start();
		Test.main(args);
	}
}
