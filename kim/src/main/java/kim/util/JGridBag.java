package kim.util;

/**
 * The name under which the Swing classes use GridBag.
 */
public class JGridBag extends GridBag {

	protected JGridBag() {
	}
}
