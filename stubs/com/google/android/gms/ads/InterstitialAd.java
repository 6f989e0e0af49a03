// Stand-in for the full-screen ad (ad services are not rebuilt): records what it is asked to
// load and show; its ad is loaded at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public String adUnitId;
	public AdRequest request;
	public AdListener adListener;
	public boolean shown;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

	public void setAdListener(AdListener adListener) { this.adListener = adListener; }

	public void loadAd(AdRequest request) {
		this.request = request;
		if (adListener != null) adListener.onAdLoaded();
	}

	public void show() { shown = true; }
}
