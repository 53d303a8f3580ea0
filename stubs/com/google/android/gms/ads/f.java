/* Stand-in for the ads SDK's InterstitialAd, written for this project (no network: a request loads at once, showing shows nothing). */
package com.google.android.gms.ads;

import android.content.Context;

public class f {
	private String adUnitId;
	private a_2 listener;
	private boolean loaded;

	public f(final Context pContext) {
	}

	/** Sets the ad unit id. */
	public void a(final String pAdUnitId) {
		this.adUnitId = pAdUnitId;
	}

	/** Sets the listener. */
	public void a(final a_2 pListener) {
		this.listener = pListener;
	}

	/** Loads an ad: it is loaded at once and the listener told. */
	public void a(final b_2 pRequest) {
		// Tells the listener synchronously; the SDK loads asynchronously.
		this.loaded = true;
		if (this.listener != null) {
			this.listener.a();
		}
	}

	/** Whether an ad is loaded and not yet shown. */
	public boolean a() {
		return this.loaded;
	}

	/** Shows the loaded ad (nothing appears); the ad is used up. */
	public void b() {
		this.loaded = false;
	}
}
