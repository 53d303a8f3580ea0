/* Stand-in for the engine's Engine (written for this project; runs frames on the main Looper, draws nothing). */
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.b.b.IUpdateHandler;

public class a_2 extends org.andengine.engine.Engine {
	private final org.andengine.b.a.a_2 camera;
	private final long frameMillis;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::runFrame;
	private final ArrayList<Runnable> runnables = new ArrayList<>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();
	private org.andengine.c.c.e scene;
	private boolean running;
	private long lastFrameMillis;

	public a_2(org.andengine.b.c.c pOptions) {
		this(pOptions, 60);
	}

	a_2(org.andengine.b.c.c pOptions, int pFramesPerSecond) {
		super(pOptions);
		camera = pOptions.getCamera();
		frameMillis = 1000 / pFramesPerSecond;
	}

	/** Runs the runnable once, at the start of the next frame. */
	public void a(Runnable pRunnable) {
		runnables.add(pRunnable);
	}

	public void a(IUpdateHandler pHandler) {
		updateHandlers.add(pHandler);
	}

	public void b(IUpdateHandler pHandler) {
		updateHandlers.remove(pHandler);
	}

	/** Sets the scene (may be null). */
	public void a(org.andengine.c.c.e pScene) {
		scene = pScene;
	}

	public org.andengine.c.c.e d() {
		return scene;
	}

	public void start() {
		if (!running) {
			running = true;
			lastFrameMillis = SystemClock.uptimeMillis();
			handler.postDelayed(frame, frameMillis);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	/**
	 * Frames here are posted on the main Looper, each 1000 / 60 = 16 ms after the previous one
	 * ends, and the elapsed time comes from the uptime clock. AndEngine's own Engine instead runs
	 * its updates on a separate update thread.
	 */
	private void runFrame() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - lastFrameMillis) / 1000f;
		lastFrameMillis = now;
		ArrayList<Runnable> posted = new ArrayList<>(runnables);
		runnables.clear();
		for (Runnable runnable : posted) {
			runnable.run();
		}
		for (IUpdateHandler updateHandler : new ArrayList<>(updateHandlers)) {
			if (updateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(seconds);
			}
		}
		if (scene != null) {
			scene.update(seconds);
		}
		if (camera.getHUD() != null) {
			camera.getHUD().update(seconds);
		}
		if (running) {
			handler.removeCallbacks(frame);
			handler.postDelayed(frame, frameMillis);
		}
	}

	/** Maps a touch on the view onto the camera (y grows upward) and hands it to the scene at once. */
	public boolean onTouch(MotionEvent pEvent, int pViewWidth, int pViewHeight) {
		int action = pEvent.getActionMasked();
		if (running && scene != null && action <= MotionEvent.ACTION_CANCEL) {
			float width = camera.getWidth();
			float height = camera.getHeight();
			float x = pViewWidth > 0 ? pEvent.getX() * width / pViewWidth : pEvent.getX();
			float y = height - (pViewHeight > 0 ? pEvent.getY() * height / pViewHeight : pEvent.getY());
			scene.dispatchTouch(new org.andengine.input.a.a_2(x, y, action));
		}
		return true;
	}
}
