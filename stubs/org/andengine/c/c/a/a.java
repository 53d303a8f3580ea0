/* Stand-in for the engine's Background, a solid colour (written for this project). */
package org.andengine.c.c.a;

public class a implements IBackground {
	private final org.andengine.e.a.c.a color;

	public a(org.andengine.e.a.c.a pColor) {
		color = pColor;
	}
}
