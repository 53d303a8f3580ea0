/* Stand-in for the engine's HUD (written for this project; a scene the engine updates after the scene). */
package org.andengine.b.a.a;

public class a extends org.andengine.c.c.e {
}
