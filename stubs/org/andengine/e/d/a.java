/* Stand-in for the engine's Debug (written for this project). */
package org.andengine.e.d;

import android.util.Log;

public class a {
	public static void a(Throwable pThrowable) {
		Log.e("AndEngine", String.valueOf(pThrowable), pThrowable);
	}
}
