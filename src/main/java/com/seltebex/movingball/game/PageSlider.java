/*
 * Lays page sprites out side by side at pageWidth minus pageShrink apart, and moves between them
 * on touch or by call. On down, the touch handler a records the start x and scene.A(). On move,
 * once past slideThreshold, it enters SLIDING and drags. On up or cancel, it picks a target page
 * by flingThreshold and animates there through moveToPage. moveToPage reuses one move modifier,
 * rebuilds it only after setEasing, and attaches a PageMoveListener when a PageListener is set.
 */
package com.seltebex.movingball.game;

import com.seltebex.movingball.listener.SlideCallback;

import org.andengine.c.b.a_2;

public class PageSlider implements org.andengine.c.c.c {
		
	PageListener listener;
	private SlideCallback slideCallback;
	private org.andengine.c.c.e scene;
	/**
	 * List order is page order: layoutPages and getPageX both place a page by its index here.
	 */
	private org.andengine.e.a.e.f pages = new org.andengine.e.a.e.f();
	/**
	 * Distance from the down point that a move must travel before sliding starts; 30 in the
	 * three-argument constructor.
	 */
	private float slideThreshold;
	private SlideState state;
	private org.andengine.e.h.a.c easing;
	private org.andengine.c.a.e moveModifier;
	private org.andengine.e.h.f moveListener;
	private float pageWidth;
	private float pageHeight;
	/**
	 * Subtracted from pageWidth to give the page spacing. layoutPages must run again for a new
	 * value to move pages already added.
	 */
	private float pageShrink;
	/**
	 * Measured from where sliding began, not from the down point, because the move case resets
	 * touchStartX on entering SLIDING; 100 by default.
	 */
	private float flingThreshold;
	int currentPage;
	private float sceneXAtTouch;
	private float touchStartX;
	/**
	 * Set by setEasing so that the next moveToPage drops the old modifier and builds a new one
	 * with the new easing.
	 */
	private boolean easingChanged = false;
	
	public PageSlider(org.andengine.c.c.e targetScene, float pageWidth, float pageHeight) {
		this(targetScene, pageWidth, pageHeight, 30, 100);
		state = SlideState.IDLE;
	}
	
	public PageSlider(org.andengine.c.c.e targetScene, float pageWidth, float pageHeight,
					  float slideThreshold, float flingThreshold) {
		this.pageWidth = pageWidth;
		this.pageHeight = pageHeight;
		this.slideThreshold = slideThreshold;
		this.flingThreshold = flingThreshold;
		easing = org.andengine.e.h.a.b.a();
		scene = targetScene;
		scene.a(this);
		currentPage = 0;
	}
	
	public int getPageCount() {
		return pages.size();
	}
	
	public void setPageShrink(float s) {
		pageShrink = s;
	}
	
	/**
	 * currentPage is set before the animation starts, so listener callbacks report the target
	 * page, not the old one.
	 */
	public void moveToPage(int page) {
		if (page < pages.size()) {
			currentPage = page;
			float to = getPageX(page);
			// The old modifier and its listener are detached here, so the code below builds a
			// fresh modifier with the new easing and re-attaches a listener.
			if (easingChanged) {
				if (moveModifier != null) {
					if (moveListener != null) {
						moveModifier.b(moveListener);
					}
					scene.b(moveModifier);
					moveListener = null;
					moveModifier = null;
				}
				easingChanged = false;
			}
			if (moveModifier == null) {
				// Built once with a 0.3 second duration from scene.A() to the target. Later calls
				// reset the same modifier through its three-argument a.
				moveModifier = new org.andengine.c.a.e(0.3f, scene.A(), to, easing);
				moveModifier.a(false);
				scene.a(moveModifier);
			}
			else {
				moveModifier.a(0.3f, scene.A(), to);
			}
			if (listener != null) {
				// Attached once per modifier. It is cleared together with the modifier when the
				// easing changes, so a rebuilt modifier gets a new one.
				if (moveListener == null) {
					moveListener = new PageMoveListener(this);
					moveModifier.a(moveListener);
				}
			}
		}
		else {
			throw new IndexOutOfBoundsException("moveToPage: " + page + " - wrong page number, out of bounds.");
		}
	}
	
	public void setListener(PageListener listener) {
		this.listener = listener;
	}
	
	public void setSlideCallback(SlideCallback callback) {
		this.slideCallback = callback;
	}
	
	/**
	 * Lays out every page again after each add, so pages stay evenly spaced in insertion order.
	 */
	public void addPage(a_2 sprite) {
		pages.add(sprite);
		scene.b(sprite);
		layoutPages();
	}

	public void setEasing(org.andengine.e.h.a.c easing) {
		this.easing = easing;
		this.easingChanged = true;
	}

	@Override
	public boolean a(org.andengine.c.c.e pSceneTouchEvent,
			org.andengine.input.a.a_2 touchEvent) {
		boolean handled = false;
		float touchX = touchEvent.b();
		switch (touchEvent.e()) {
		case 0: // down
			touchStartX = touchX;
			sceneXAtTouch = scene.A();
			// Each gesture starts from IDLE, so a new touch never continues an earlier slide.
			state = SlideState.IDLE;
			if (slideCallback != null) {
				slideCallback.onTouchDown();
			}
			handled = true;
			break;
		case 1: // up
		case 3: // cancel
			// Ended the slide
			if (state == SlideState.SLIDING) {
				int targetPage = currentPage;
				float diff = touchX - touchStartX;
				// With currentPage 1 of 3 and flingThreshold 100, a release 120 to the left (diff
				// -120) targets page 2. A release 60 to the left stays on page 1 and snaps back.
				// The ends clamp at the first and last page.
				if (Math.abs(diff) >= flingThreshold) {
					if (diff < 0 && targetPage < pages.size() - 1) {
						targetPage++;
					}
					else if (diff > 0 && targetPage > 0) {
						targetPage--;
					}
				}
				moveToPage(targetPage);
			}
			if (slideCallback != null) {
				// Called on every up or cancel, whether or not a slide took place.
				slideCallback.onTouchUp(touchEvent.b(), touchEvent.c());
			}
			state = SlideState.IDLE;
			handled = true;
			break;
		case 2: // move
			// If sliding already, scroll the scene
			if (state != SlideState.SLIDING
					&& Math.abs(touchX - touchStartX) >= slideThreshold) {
				// Check if it's a sliding motion
				// Start sliding
				state = SlideState.SLIDING;
				// Resetting the start here makes the first drag offset zero, so the scene does not
				// jump by the threshold distance already travelled.
				touchStartX = touchX;
				handled = true;
			} else if (state == SlideState.SLIDING) {
				// Still scrolling
				float dragOffset = touchX - touchStartX;
				scene.c(dragOffset + sceneXAtTouch);
				handled = true;
			}			
			break;
		}
		return handled;
	}
	
	public void layoutPages() {
		int index = 0;
		for (a_2 sprite : (Iterable<a_2>) pages) {
			// With pageWidth 480 and pageShrink 40, pages sit at x 0, 440 and 880.
			sprite.c(index * (pageWidth - pageShrink), 0);
			index++;
		}		
	}
	
	/**
	 * Jumps at once, with no animation and no listener callbacks.
	 */
	public void selectPage(int page) {
		if (page < pages.size()) {
			float x = getPageX(page);
			scene.c(x);
			currentPage = page;
		}
		else {
			throw new IndexOutOfBoundsException("selectPage: " + page + " - wrong page number, out of bounds.");
		}
	}
	
	public float getPageX(int pageIndex) {
		// Negative of the layout position: with the numbers above, page 2 gives -880.
		return -1 * (pageIndex * (pageWidth - pageShrink));
	}
	
	public void nextPage() {
		int total = pages.size();
		if (currentPage + 1 < total) {
			moveToPage(currentPage + 1);
		}
	}
	
	public void previousPage() {
		if (currentPage > 0) {
			moveToPage(currentPage - 1);
		}
	}

	public void removeAllPages() {
		// Removes from the end so that earlier indices do not shift during the loop.
		for (int i = pages.size() - 1; i >= 0; i--) {
			a_2 sprite = (a_2) pages.remove(i);
			scene.c(sprite);
			scene.b((org.andengine.c.c.d)sprite);
		}
	}

	public SlideState getState() {
		return state;
	}

	public void disposePages() {
		for (int i = 0; i < pages.size(); i++) {
			a_2 sprite = (a_2) pages.get(i);
			sprite.K();
			sprite.e();
		}
	}
	
}
