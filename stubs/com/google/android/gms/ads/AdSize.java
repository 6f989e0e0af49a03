// Stand-in for the ad sizes (ad services are not rebuilt).
package com.google.android.gms.ads;

public enum AdSize {
	BANNER, SMART_BANNER
}
