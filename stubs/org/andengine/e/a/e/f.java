/* Stand-in for the engine's SmartList (written for this project). */
package org.andengine.e.a.e;

import java.util.ArrayList;

public class f<T> extends ArrayList<T> {
}
