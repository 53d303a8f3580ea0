/* Stand-in for the engine's IBackground (written for this project; nothing is drawn). */
package org.andengine.c.c.a;

public interface IBackground {
}
