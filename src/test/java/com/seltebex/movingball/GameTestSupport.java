package com.seltebex.movingball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SceneManager;
import com.seltebex.movingball.manager.SceneManager2;
import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.scene.ManagedScene;
import com.seltebex.movingball.storage.UserDataStore;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as a device would, on an 800x480 screen, and drives it through the Looper's
 * clock, touches on the game view and the back key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public abstract class GameTestSupport {

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	@Before
	public void newProcess() throws Exception {
		// Every test is a fresh start of the process: the game's singletons begin empty.
		for (Class<?> type : new Class<?>[] {UserDataStore.class, ResourcesManager.class,
				SoundManager.class, SceneManager.class, SceneManager2.class}) {
			// Each listed class must declare a static field named instance, or getDeclaredField
			// throws and the test fails before it starts.
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			// A static field is set with a null owner.
			instance.set(null, null);
		}
		// The device knows the length of the game's audio files.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
	}

	protected void start() {
		// setup() takes the activity through create, start and resume, so it is resumed when this
		// returns.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	/** Starts the game and waits for the splash to give way to the main menu. */
	protected void startToMainMenu() {
		start();
		// 3000 ms covers the splash with room to spare; StartTest already finds the main menu at
		// 2600 ms.
		idle(3000);
	}

	protected void idle(long millis) {
		// Moves the main Looper's clock forward by millis and runs each task that comes due on the
		// way. Nothing runs between calls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected ManagedScene scene() {
		return SceneManager2.getInstance().getCurrentScene();
	}

	protected View surface() {
		// The content view's first child holds the game view as its own first child.
		// GameActivityTest finds the banner as that layout's second child.
		return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))
				.getChildAt(0);
	}

	/** A touch at camera coordinates (origin lower left, y up). */
	protected void touch(int action, float x, float y) {
		View view = surface();
		// Scales camera units to the view's real size and flips y, since view y grows downward.
		// Example: (400, 120) on an 800x480 view lands at (400, 360).
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800f,
				(480 - y) * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		// MotionEvent.obtain takes the event from a shared pool, so it is handed back once
		// dispatched.
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of an entity, wherever its parents put it on screen. */
	protected void tap(org.andengine.c.a_2 entity) {
		float[] point = centre(entity);
		tap(point[0], point[1]);
	}

	protected static float[] centre(org.andengine.c.a_2 entity) {
		// Scene points (0,0) and (1,1) give the local offset and scale per axis. Inverting them
		// maps the local point (C()/2, E()/2) back to the scene. This holds only without rotation.
		float[] origin = entity.sceneToLocal(0, 0);
		float[] unit = entity.sceneToLocal(1, 1);
		return new float[] {(entity.C() / 2 - origin[0]) / (unit[0] - origin[0]),
				(entity.E() / 2 - origin[1]) / (unit[1] - origin[1])};
	}

	protected void back() {
		// Calls the activity's key handler directly rather than dispatching through a view.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			Class<?> type = owner.getClass();
			// Walks up the superclasses, so a private field declared in a parent is found. It
			// rethrows only when the search runs past Object.
			while (true) {
				try {
					Field field = type.getDeclaredField(name);
					field.setAccessible(true);
					return (T) field.get(owner);
				} catch (NoSuchFieldException e) {
					type = type.getSuperclass();
					if (type == null) {
						throw e;
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			// Any reflective failure becomes an AssertionError, so a mistyped field name fails the
			// test at once.
			throw new AssertionError(e);
		}
	}
}
