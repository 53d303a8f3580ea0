/* Stand-in for the engine's SimpleLevelEntityLoaderData, written for this project. */
package org.andengine.e.f.b;

/**
 * The data the simple level loader passes to its entity loaders; the game's loaders need nothing
 * from it.
 */
public class a implements org.andengine.e.f.c {
	a() {
	}
}
