/* Stand-in for the engine's SpriteBackground (written for this project; the sprite is not part of the scene). */
package org.andengine.c.c.a;

public class d implements IBackground {
	private final org.andengine.c.e.h sprite;

	public d(org.andengine.c.e.h pSprite) {
		sprite = pSprite;
	}
}
