// Stand-in for the full-screen ad (ad services are not rebuilt): records what it is asked to load.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public String adUnitId;
	public AdRequest request;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

	public void loadAd(AdRequest request) { this.request = request; }
}
