/*
 * Settings screen that adds ads and analytics to BasisSetting. On Gingerbread or newer it puts a
 * smart banner in the top container, and it loads an interstitial once more than fourteen days
 * have passed since install. A Flurry session is bracketed by onStart and onStop. On about one
 * resume in five, and from the two free-app preference hooks, it calls e_2.a().a(this).
 */
package com.zaldavia.brownbear;

import android.app.AlarmManager;
import android.os.Bundle;

import com.appbrain.e_2;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityS extends BasisSetting {

	AdView adView = null;
	AdRequest adRequest;
	InterstitialAd interstitialAd = null;
	boolean interstitialDue = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs first so that AppConfig.installTime is set before the age check below reads it.
		super.onCreate(savedInstanceState);
		interstitialDue=(System.currentTimeMillis()-AppConfig.installTime)>14*AlarmManager.INTERVAL_DAY;
		try {
			e_2.a(this);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
				adView = new AdView(this);
				topAdContainer.addView(adView);
				adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
				adView.setAdSize(AdSize.SMART_BANNER);
				adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				if(interstitialDue){
					this.interstitialAd = new InterstitialAd(this);
					this.interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
					AdRequest adRequest = new AdRequest.Builder().build();
					this.interstitialAd.loadAd(adRequest);
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Math.random() is in [0, 1), so r is one of 0 to 4 and equals 2 on about one resume in
		// five.
		int r = (int) (Math.random() * 5d);
		if (r == 2) {
			try {
				// Failures here are ignored, so they never interrupt the resume.
				e_2.a().a(this);
			} catch (Exception e) {

			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	 protected void onStart()
	 {
	  super.onStart();
	  FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	 }
 
	 @Override
	 protected void onStop()
	 {
	  FlurryAgent.onEndSession(this);
	  super.onStop();
	}
 
	
	@Override
	protected final void showFreeAppsTop() {
		e_2.a().a(this);
	}

	@Override
	protected final void showFreeApps() {
		e_2.a().a(this);
	}

}
