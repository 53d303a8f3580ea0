/* Stand-in for the engine's Scene (written for this project; routes touches and updates, draws nothing). */
package org.andengine.c.c;

import java.util.ArrayList;

import org.andengine.b.b.IUpdateHandler;
import org.andengine.c.c.a.IBackground;

public class e extends org.andengine.c.a_2 {
	private final ArrayList<d> touchAreas = new ArrayList<>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();
	private IBackground background;
	private c touchListener;
	private e childScene;
	private boolean modalUpdate;
	private boolean modalTouch;
	private boolean bindOnDown;
	private boolean bindOnMove;
	/**
	 * One binding for all pointers; the engine keeps one per pointer ID.
	 */
	private d boundArea;

	public void a(d pArea) {
		touchAreas.add(pArea);
	}

	public void b(d pArea) {
		touchAreas.remove(pArea);
		if (boundArea == pArea) {
			boundArea = null;
		}
	}

	public void a(IUpdateHandler pHandler) {
		updateHandlers.add(pHandler);
	}

	public void b(IUpdateHandler pHandler) {
		updateHandlers.remove(pHandler);
	}

	public void a(IBackground pBackground) {
		background = pBackground;
	}

	/** Sets the listener that gets the touches no area handled. */
	public void a(c pListener) {
		touchListener = pListener;
	}

	/** Sets the child scene; it is not attached (its children stay in camera coordinates). */
	public void a(e pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		childScene = pChildScene;
		modalUpdate = pModalUpdate;
		modalTouch = pModalTouch;
	}

	public void ai() {
		childScene = null;
	}

	public e getChildScene() {
		return childScene;
	}

	/** Binds the area that handles a DOWN to the pointer until UP or CANCEL. */
	public void d(boolean pBind) {
		bindOnDown = pBind;
		if (!pBind) {
			boundArea = null;
		}
	}

	/** Binds the area that handles a MOVE to the pointer until UP or CANCEL. */
	public void e(boolean pBind) {
		bindOnMove = pBind;
		if (!pBind) {
			boundArea = null;
		}
	}

	@Override
	protected void b(float pSecondsElapsed) {
		if (childScene == null || !modalUpdate) {
			// Handlers run before modifiers here; the engine's Entity runs modifiers first.
			for (IUpdateHandler handler : new ArrayList<>(updateHandlers)) {
				if (updateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
			super.b(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.update(pSecondsElapsed);
		}
	}

	/** Dispatches a touch in camera coordinates; true when something handled it. */
	public final boolean dispatchTouch(org.andengine.input.a.a_2 pEvent) {
		if (childScene != null) {
			boolean handled = childScene.dispatchTouch(pEvent);
			if (handled || modalTouch) {
				return handled;
			}
		}
		int action = pEvent.e();
		d tried = boundArea;
		if (tried != null) {
			if (action == 1 || action == 3) {
				boundArea = null;
			}
			if (deliver(tried, pEvent, true)) {
				return true;
			}
		}
		for (d area : new ArrayList<>(touchAreas)) {
			if (area != tried && touchAreas.contains(area) && deliver(area, pEvent, false)) {
				if ((action == 0 && bindOnDown) || (action == 2 && bindOnMove)) {
					boundArea = area;
				}
				return true;
			}
		}
		return touchListener != null && touchListener.a(this, pEvent);
	}

	private static boolean deliver(d pArea, org.andengine.input.a.a_2 pEvent, boolean pAnywhere) {
		org.andengine.c.a_2 entity = (org.andengine.c.a_2) pArea;
		if (!entity.isShown()) {
			return false;
		}
		float[] local = entity.sceneToLocal(pEvent.b(), pEvent.c());
		boolean inside = local[0] >= 0 && local[1] >= 0 && local[0] <= entity.C() && local[1] <= entity.E();
		return (pAnywhere || inside) && pArea.a(pEvent, local[0], local[1]);
	}
}
