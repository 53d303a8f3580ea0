/*
 * Modifier given to a chapter's lock overlay: when its a(c_2) step runs, it first runs the
 * superclass step, then calls the owner's b with itself and the owner's c with lockSprite.
 */
package com.seltebex.movingball.levelselect;

import org.andengine.c.c_2;

class ChapterUnlockModifier extends org.andengine.c.a.a {
	final ChapterSprite owner;
	
	ChapterUnlockModifier(ChapterSprite owner, float duration,
			float fromalpha, float toalpha) {
		super(duration, fromalpha, toalpha);
		this.owner = owner;
	}
	
	@Override
	protected void a(Object pItem) {
		a((c_2) pItem);
	}

	protected void a(c_2 entity) {
		super.a(entity);
		owner.b(this);
		owner.c(owner.lockSprite);
	}

}
