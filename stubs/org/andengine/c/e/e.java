/* Stand-in for the engine's ButtonSprite.OnClickListener (written for this project). */
package org.andengine.c.e;

public interface e {
	void a(d pButton, float pLocalX, float pLocalY);
}
