// Stand-in for the full-screen ad (ad services are not rebuilt): its ad is loaded at once, and
// showing it is recorded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public String adUnitId;
	private AdListener adListener;
	public boolean shown;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

	public void setAdListener(AdListener adListener) { this.adListener = adListener; }

	public void loadAd(AdRequest request) {
		if (adListener != null) adListener.onAdLoaded();
	}

	/**
	 * The real class opens a full-screen ad.
	 */
	public void show() { shown = true; }
}
