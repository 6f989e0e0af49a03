// Stand-in for the ad event listener (ad services are not rebuilt).
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {}
}
