package mainPackage;

import java.util.Vector;

/**
 * String helpers that CLDC's String lacks.
 */
public class StringEx {

	/**
	 * Cuts text at each separator; empty pieces, such as the one after a trailing separator, are
	 * left out.
	 */
	public static String[] split(String text, String separator) {
		Vector pieces = new Vector();
		int start = 0;
		int end;
		// The loop ends once start passes the length. split("a,,b,", ",") gives a and b, and empty
		// text gives an empty array.
		while (start <= text.length()) {
			end = text.indexOf(separator, start);
			if (end < 0) {
				end = text.length();
			}
			if (end > start) {
				pieces.addElement(text.substring(start, end));
			}
			start = end + separator.length();
		}
		String[] result = new String[pieces.size()];
		pieces.copyInto(result);
		return result;
	}
}
