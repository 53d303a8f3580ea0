/*
 * Runnable that sets the activity's bannerAd view to INVISIBLE; hideBanner posts it to the UI
 * thread.
 */
package com.seltebex.movingball;

import android.view.View;

class BannerHider implements Runnable {
	
	final GameActivity activity;
	
	BannerHider(GameActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.bannerAd.setVisibility(View.INVISIBLE);
	}
}
