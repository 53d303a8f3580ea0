/*
 * Game activity that sets up the engine, the scene managers and the ad views. The camera is fixed
 * at 800x480 and the frame rate at 60. On resource creation it initializes UserDataStore,
 * ResourcesManager, SoundManager and SceneManager in that order. Scene creation then shows the
 * splash scene through SceneManager2. Pause, resume and the back key are forwarded to
 * SceneManager2's current scene. Banner and interstitial work from game code goes through
 * showBanner, hideBanner and loadInterstitial, which post small Runnables to the UI thread.
 */
package com.seltebex.movingball;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SceneManager;
import com.seltebex.movingball.manager.SceneManager2;
import com.seltebex.movingball.manager.SceneType;
import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.storage.UserDataStore;

import org.andengine.b.c.a.b;
import org.andengine.b.c.c;
import org.andengine.b.c.i;
import org.andengine.b.e;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.ui.d;

public class GameActivity extends BaseGameActivity{
	
	private ResourcesManager resources;
	private org.andengine.b.a.a_2 camera;
	
	/**
	 * Passed to the engine constructor below as its rate; 60 here means 60 per second.
	 */
	private final int frameRate = 60;
	
	
	@Override
	public org.andengine.b.a_2 a(c pEngineOptions) {
		return new e(pEngineOptions, frameRate);
	}

	@Override
	public c a() {
		// Width 800 and height 480 are repeated as literals in getCameraWidth and getCameraHeight,
		// so all three must change together.
		camera = new org.andengine.b.a.a_2(0, 0, 800, 480);
		c engineOptions = new c(true, org.andengine.b.c.f.LANDSCAPE_FIXED, new b(), camera);
		engineOptions.d().b(true).a(true);
		engineOptions.d().a().a(2);
		engineOptions.a(i.SCREEN_ON);
		engineOptions.c().a(1L);
		
		return engineOptions;
	}


	@Override
	public void a(org.andengine.c.c.e pScene, d pPopulator) {
		pPopulator.a();
	}

	@Override
	public void a(org.andengine.ui.b pOnCreateResourcesCallback) {
		// The store is initialized before the managers below, and the callback is signalled only
		// after every manager has been set up.
		UserDataStore.getInstance().init(this);
		resources = ResourcesManager.getInstance();
		resources.initialize(a_3, this, camera, p());
		SoundManager.getInstance().loadSounds(a_3, this);
		SceneManager.getInstance().init(this, camera, p());
		pOnCreateResourcesCallback.a();
	}

	@Override
	public void a(org.andengine.ui.c pOnCreateSceneCallback) {
		a_3.a(new org.andengine.c.g.c());
		// The splash scene is requested before the callback receives a_3.d(), so the first scene
		// is already chosen when the engine takes over.
		SceneManager2.getInstance().showScene(SceneType.SCENE_SPLASH, new Bundle());
		pOnCreateSceneCallback.a(a_3.d());
	}
	
	@Override
	public synchronized void b() {
		// The super call always runs; the music pause and the scene's onPauseGame run only when
		// o() returns true.
		super.b();
		if (o()){
			SoundManager.getInstance().pauseMusic();
			SceneManager2.getInstance().getCurrentScene().onPauseGame();
		}
	}
	
	@Override
	public synchronized void c() {
		// Mirrors b(): super first, then music and the scene resume, but only when o() returns
		// true.
		super.c();
		if (o()){
			SoundManager.getInstance().resumeMusic();
			SceneManager2.getInstance().getCurrentScene().onResumeGame();
		}
	}
	
	/**
	 * Returns the same 800 used for the camera; ManagedScene reads it to size its fade overlay.
	 */
	public float getCameraWidth(){
		return 800;
	}
	
	public float getCameraHeight(){
		return 480;
	}
	
	
	AdView bannerAd;
	f interstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The listener registered here is InterstitialAdListener, which calls interstitialAd.b()
		// from its a() callback.
		interstitialAd = new f(this);
		interstitialAd.a(getString(R.string.interstitial_ad_unit_id));
		interstitialAd.a(new InterstitialAdListener(this));
	}
	
	public void showBanner(){
		// Android views may only be changed on the UI thread, so visibility changes are posted
		// rather than made directly.
		this.runOnUiThread(new BannerShower(this));
	}
	
	public void hideBanner(){
		this.runOnUiThread(new BannerHider(this));
	}
	
	public void loadInterstitial(){
		this.runOnUiThread(new InterstitialLoader(this));
	}

	@Override
	protected void e()
	{
		// The render surface is added to the FrameLayout before the banner, and FrameLayout draws
		// later children on top, so the banner overlays the game at bottom center.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		// Create an ad.
		bannerAd = new AdView(this);
		bannerAd.a(com.google.android.gms.ads.e.g);
		bannerAd.a(getString(R.string.banner_ad_unit_id));
		bannerAd.refreshDrawableState();
		// The banner starts hidden and loads in the background until showBanner makes it visible.
		bannerAd.setVisibility(View.INVISIBLE);

		// Banner layout: wrapped, at the bottom center.
		final FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

		// Create an ad request.
		final com.google.android.gms.ads.b_2 adRequest = new com.google.android.gms.ads.d().a();

		// Start loading the ad.
		bannerAd.a(adRequest);
		
		//Create a RenderSurfaceView.
		b = new RenderSurfaceView(this);
		b.a(a_3, this);

		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) u());

		frameLayout.addView(b, surfaceViewLayoutParams);
		frameLayout.addView(bannerAd, adLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
		
	}
	@Override
	protected void onDestroy() {
		// bannerAd is assigned only in e(), so it can still be null here; the same guard appears
		// in onPause and onResume.
		if (bannerAd != null) {
			bannerAd.a();
		}
		super.onDestroy();
		if (o()) {
			System.exit(0);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Any exception thrown by the current scene's back handler is swallowed, and the method
		// returns false for every key.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			try{
				SceneManager2.getInstance().getCurrentScene().onBackKeyPressed();
			}catch(Exception e){
				
			}
		}
		return false;
	}
	
	@Override
	protected void onPause() {
		if (bannerAd != null) {
			// bannerAd.c() runs before super.onPause and bannerAd.d() after super.onResume, so the
			// two calls enclose the paused period.
			bannerAd.c();
		}
		super.onPause();
	}


	@Override
	protected synchronized void onResume() {
		super.onResume();
		if (bannerAd != null) {
			bannerAd.d();
		}
	}
	
}
