/* Stand-in for the engine's entity loader data type, written for this project. */
package org.andengine.e.f;

/**
 * What a level loader hands to every entity loader along with the element.
 */
public interface c {
}
