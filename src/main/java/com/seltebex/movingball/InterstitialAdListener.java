/*
 * Subclass whose a() override runs the base handling and then calls b() on the activity's
 * interstitialAd.
 */
package com.seltebex.movingball;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
	
	final GameActivity activity;
	
	InterstitialAdListener(GameActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a() {
		super.a();
		activity.interstitialAd.b();
	}
}
