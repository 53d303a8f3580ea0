/* Stand-in for the engine's FillResolutionPolicy (written for this project; the camera fills the view). */
package org.andengine.b.c.a;

public class b {
}
