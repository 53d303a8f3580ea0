/* Stand-in for the engine's RenderSurfaceView (written for this project; a plain View that passes touches to the engine). */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {
	private org.andengine.b.a_2 engine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	/**
	 * Ignores the listener, unlike AndEngine's renderer.
	 */
	public void a(org.andengine.b.a_2 pEngine, IRendererListener pListener) {
		engine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		return engine != null && engine.onTouch(pEvent, getWidth(), getHeight());
	}
}
