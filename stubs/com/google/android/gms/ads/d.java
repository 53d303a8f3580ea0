/* Stand-in for the ads SDK's AdRequest.Builder, written for this project. */
package com.google.android.gms.ads;

public class d {
	public d() {
	}

	/** Builds the request. */
	public b_2 a() {
		return new b_2();
	}
}
