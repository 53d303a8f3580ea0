/* Stand-in for the ads SDK's AdSize, written for this project. */
package com.google.android.gms.ads;

public final class e {
	/** The banner size that fits the screen's width. */
	public static final e g = new e();

	private e() {
	}
}
