/*
 * Runnable posted by GameActivity.loadInterstitial. It builds an ad request and passes it to
 * interstitialAd only when the network check allows it.
 */
package com.seltebex.movingball;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class InterstitialLoader implements Runnable {
	
	final GameActivity activity;
	
	InterstitialLoader(GameActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		final com.google.android.gms.ads.b_2 adRequest = new com.google.android.gms.ads.d().a();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE); 
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo(); 
		// Nothing is requested when there is no active network, the network is not connected, or
		// interstitialAd.a() returns true.
		if (activeNetwork != null && activeNetwork.isConnected() && !activity.interstitialAd.a()){
			activity.interstitialAd.a(adRequest);
		}
	}
}
