/* Stand-in for the engine's SAXUtils, written for this project. */
package org.andengine.e;

import org.xml.sax.Attributes;

/**
 * Required-attribute readers: each throws IllegalArgumentException when the attribute is missing
 * (a NumberFormatException, also an IllegalArgumentException, when it is not a number).
 */
public final class e_2 {
	private e_2() {
	}

	public static String a(final Attributes pAttributes, final String pName) {
		final String value = pAttributes.getValue(pName);
		if (value == null) {
			throw new IllegalArgumentException("No attribute '" + pName + "' found");
		}
		return value;
	}

	public static int c(final Attributes pAttributes, final String pName) {
		return Integer.parseInt(e_2.a(pAttributes, pName).trim());
	}

	public static float d(final Attributes pAttributes, final String pName) {
		return Float.parseFloat(e_2.a(pAttributes, pName).trim());
	}
}
