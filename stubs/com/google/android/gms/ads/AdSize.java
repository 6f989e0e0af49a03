// Stand-in for the ad sizes, in dp (ad services are not rebuilt); a width of -1 is the full width.
package com.google.android.gms.ads;

public enum AdSize {
	/**
	 * Real SMART_BANNER height adapts to the screen, not a fixed 50.
	 */
	BANNER(320, 50), SMART_BANNER(-1, 50);

	final int width, height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
