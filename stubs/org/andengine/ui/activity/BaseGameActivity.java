/* Stand-in for the engine's BaseGameActivity (written for this project; drives the engine callbacks). */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.opengl.a.FontManager;
import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity implements IRendererListener {
	protected org.andengine.b.a_2 a_3;
	protected RenderSurfaceView b;
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private boolean started;
	private boolean loaded;

	/** Creates the engine options. */
	public abstract org.andengine.b.c.c a();

	/** Creates the engine from the options. */
	public org.andengine.b.a_2 a(org.andengine.b.c.c pOptions) {
		return new org.andengine.b.a_2(pOptions);
	}

	public abstract void a(org.andengine.ui.b pCallback);

	public abstract void a(org.andengine.ui.c pCallback);

	public abstract void a(org.andengine.c.c.e pScene, org.andengine.ui.d pCallback);

	/** Pauses the game: the engine stops its frames. */
	public void b() {
		a_3.stop();
	}

	/** Resumes the game: the engine runs its frames again. */
	public void c() {
		a_3.start();
	}

	/** Sets the content view: the render surface, full screen. */
	protected void e() {
		b = new RenderSurfaceView(this);
		b.a(a_3, this);
		setContentView(b, u());
	}

	/** True once the scene has been populated, for good. */
	public boolean o() {
		return loaded;
	}

	public org.andengine.opengl.d.e p() {
		return vertexBufferObjectManager;
	}

	public TextureManager q() {
		return textureManager;
	}

	public FontManager r() {
		return fontManager;
	}

	public FrameLayout.LayoutParams u() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		org.andengine.b.c.c options = a();
		a_3 = a(options);
		e();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (loaded) {
			c();
		} else if (!started) {
			started = true;
			// Runs on the first resume, not from AndEngine's GL surface creation.
			a((org.andengine.ui.b) () -> a((org.andengine.ui.c) pScene -> {
				a_3.a(pScene);
				a(pScene, (org.andengine.ui.d) () -> {
					loaded = true;
					c();
				});
			}));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (loaded) {
			b();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only stops the engine; AndEngine also destroys it and the resources.
		a_3.stop();
	}
}
