/*
 * Forwards engine modifier events to the slider's PageListener: b reports a move start and a
 * reports its end. Each passes the slider's currentPage, which moveToPage has already set to the
 * target. The slider attaches this only when a listener is set.
 */
package com.seltebex.movingball.game;

import org.andengine.c.c_2;

class PageMoveListener implements org.andengine.e.h.f {

	final PageSlider slider;
	
	PageMoveListener(PageSlider slider) {
		this.slider = slider;
	}
	
	@Override
	public void a(org.andengine.e.h.d pModifier, Object pItem) {
		onMoveFinished(pModifier, (c_2) pItem);
	}

	public void onMoveStarted(org.andengine.e.h.d pModifier, c_2 pItem) {
		slider.listener.onPageScrollStarted(slider.currentPage);
	}

	@Override
	public void b(org.andengine.e.h.d pModifier, Object pItem) {
		onMoveStarted(pModifier, (c_2) pItem);
	}

	public void onMoveFinished(org.andengine.e.h.d pModifier, c_2 pItem) {
		slider.listener.onPageScrollFinished(slider.currentPage);
	}
}
