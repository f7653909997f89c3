/*
 * Turns a hex string into four 0–1 components passed to b_2 in string order: "#FF8000" gives 1,
 * about 0.502, 0, and 1 for the missing fourth pair.
 */
package app.ui.base;

import b.a.a.u.b_2;

public class ColorParser {
	// A component missing from the string counts as 1
	private static float parseComponent(String colorName, int offset) {
		if (colorName.length() < offset + 2) {
			return 1f;
		}
		return Integer.valueOf(colorName.substring(offset, offset + 2), 16) / 255f;
	}

	public static b_2 parseColor(String colorName) {
		colorName = colorName.replaceFirst("#", "");

		return new b_2(parseComponent(colorName, 0),
			parseComponent(colorName, 2),
			parseComponent(colorName, 4),
			parseComponent(colorName, 6));
	}
}
