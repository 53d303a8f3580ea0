/* Stand-in for the engine's IModifier (written for this project). */
package org.andengine.e.h;

/**
 * Empty here, unlike the engine's IModifier, which declares duration, reset and finish methods.
 */
public interface d {
}
