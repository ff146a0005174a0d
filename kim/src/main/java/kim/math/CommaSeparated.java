/*
 * Fills empty fields in a comma-separated line by inserting text after the first comma of every
 * ",," pair. The variants insert a zero, a given char, a given string, or a space. Pairs are found
 * from the end of the line backwards.
 */
package kim.math;

/**
 * Oplossen van CSV bestanden
 */
public class CommaSeparated {

	private CommaSeparated() {
	}

	public static String addZeros(String line) {
		StringBuffer buffer = new StringBuffer(line);
		int length = buffer.length();
		int index = length;
		for (int x = length; x > 0; x--) {
			// The search runs on the unchanged line, but its offsets still fit the buffer because
			// every earlier insert lies further right.
			index = line.lastIndexOf(",,", index);
			// Geen dubbele komma meer gevonden?
			if (index < 0)
				return buffer.toString();
			buffer.insert(index + 1, 0);
			// Stepping back one lets overlapping runs fill every gap. For example, "a,,,b" first
			// finds index 2 and gives "a,,0,b", then finds index 1 and gives "a,0,0,b", then stops
			// at -1.
			index--;
		}
		return buffer.toString();
	}

	public static String addChar(String line, char c) {
		StringBuffer buffer = new StringBuffer(line);
		int length = buffer.length();
		int index = length;
		for (int x = length; x > 0; x--) {
			index = line.lastIndexOf(",,", index);
			// Geen dubbele komma meer gevonden?
			if (index < 0)
				return buffer.toString();
			buffer.insert(index + 1, c);
			index--;
		}
		return buffer.toString();
	}

	public static String addString(String line, String ch) {
		StringBuffer buffer = new StringBuffer(line);
		int length = buffer.length();
		int index = length;
		for (int x = length; x > 0; x--) {
			index = line.lastIndexOf(",,", index);
			// Geen dubbele komma meer gevonden?
			if (index < 0)
				return buffer.toString();
			buffer.insert(index + 1, ch);
			index--;
		}
		return buffer.toString();
	}

	public static String addSpaces(String line) {
		return addString(line, " ");
	}
}
