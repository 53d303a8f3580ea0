/* Stand-in for the engine's IModifierListener (written for this project). */
package org.andengine.e.h;

public interface f {
	/** The modifier starts a run on the item. */
	void b(d pModifier, Object pItem);

	/** The modifier has finished on the item. */
	void a(d pModifier, Object pItem);
}
