/* Stand-in for the engine's ITexture, written for this project (nothing is uploaded or drawn). */
package org.andengine.opengl.c;

/**
 * A texture as the game sees it: something regions come from and a sprite batch is given. Nothing
 * in this stand-in draws, so the texture needs no members of its own.
 */
public interface b_2 {
}
