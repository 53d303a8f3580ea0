/* Stand-in for the engine's IShape (written for this project). */
package org.andengine.c.d;

public interface b extends org.andengine.c.c_2 {
	void K();

	void e();
}
