/* Stand-in for the ads SDK's AdRequest, written for this project (carries nothing). */
package com.google.android.gms.ads;

public final class b_2 {
	b_2() {
	}
}
