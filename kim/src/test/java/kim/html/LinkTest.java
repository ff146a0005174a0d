/*
 * Checks the HTML a Link produces, with and without its language list. It also checks that
 * LinkDialog lays out its URL field and turns the values set on it into a link.
 */
package kim.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import org.junit.Test;

public class LinkTest {

	@Test
	public void linkGivesItsHtmlWithItsLanguages() {
		Link link = new Link("Home", "http://localhost/", "", "English", "Dutch");
		assertEquals("<A HREF=\"http://localhost/\" TARGET=\"\">Home</A>", link.toString());
		// The languages follow the anchor, joined by "; " inside "(in: ...)", and the empty target
		// is still written as TARGET="".
		assertEquals("<A HREF=\"http://localhost/\" TARGET=\"\">Home</A> (in: English; Dutch)",
				link.getHTML(true, "nl"));
	}

	@Test
	public void linkDialogLaysOutAndBuildsALink() {
		LinkDialog d = new LinkDialog(new Frame(), "Link");
		GridBagConstraints c = ((GridBagLayout) d.getLayout()).getConstraints(d.URL);
		assertEquals(2, c.gridx);
		assertEquals(2, c.gridwidth);
		assertEquals(5, c.insets.left);
		assertTrue(d.languages.getItemCount() > 10);
		d.setURL("http://localhost/");
		d.setName("Home");
		d.setLanguage("French");
		d.setTarget("main");
		// Dispatching the Add link action event acts like a click and makes getAction return true.
		d.addLink.dispatchEvent(new ActionEvent(d.addLink, ActionEvent.ACTION_PERFORMED, "Add link"));
		assertTrue(d.getAction());
		assertEquals("<A HREF=\"http://localhost/\" TARGET=\"main\">Home</A> (in: French)", d.getHTML(true));
	}
}
