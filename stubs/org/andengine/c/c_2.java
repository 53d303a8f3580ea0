/* Stand-in for the engine's IEntity (written for this project). */
package org.andengine.c;

public interface c_2 extends org.andengine.c.c.d {
	/** x of the anchor point in the parent's frame. */
	float A();

	/** y of the anchor point in the parent's frame. */
	float B();

	/** Unscaled width. */
	float C();

	/** Unscaled height. */
	float E();

	void c(float pX, float pY);

	void b(c_2 pChild);
}
