/* Stand-in for the ads SDK's AdView, written for this project (a plain View; no network, nothing shown). */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private e adSize;
	private String adUnitId;
	private b_2 lastRequest;
	private boolean paused;
	private boolean destroyed;

	public AdView(final Context pContext) {
		super(pContext);
	}

	/** Sets the banner size. */
	public void a(final e pAdSize) {
		this.adSize = pAdSize;
	}

	/** Sets the ad unit id. */
	public void a(final String pAdUnitId) {
		this.adUnitId = pAdUnitId;
	}

	/** Loads an ad: only the request is kept. */
	public void a(final b_2 pRequest) {
		this.lastRequest = pRequest;
	}

	/** Destroys the banner. */
	public void a() {
		this.destroyed = true;
	}

	/** Pauses the banner. */
	public void c() {
		this.paused = true;
	}

	/** Resumes the banner. */
	public void d() {
		this.paused = false;
	}
}
