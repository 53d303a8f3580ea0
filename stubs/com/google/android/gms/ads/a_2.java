/* Stand-in for the ads SDK's AdListener, written for this project. */
package com.google.android.gms.ads;

public abstract class a_2 {
	/** Called when an ad has loaded. */
	public void a() {
	}
}
