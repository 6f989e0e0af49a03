/*
 * Launcher screen that adds advertising and analytics on top of BasisLauncher. On Gingerbread or
 * newer, onCreate shows a banner. Once more than fourteen days have passed since
 * AppConfig.installTime, it also loads an interstitial that is shown as soon as it finishes
 * loading. onStart and onStop bracket a Flurry session, and the offer-wall and remove-ads hooks
 * are fired from the base class's click listener.
 */
package com.zaldavia.brownbear;

import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.appbrain.e_2;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityL extends BasisLauncher {


	AdView adView = null;
	AdRequest adRequest;
	InterstitialAd interstitialAd = null;
	boolean interstitialDue = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run first: the base onCreate sets AppConfig.installTime, which the next line reads.
		super.onCreate(savedInstanceState);
		// The threshold is 14 × 86,400,000 ms = 1,209,600,000 ms, so an install from 15 days ago
		// gets the interstitial and one from 3 days ago does not.
		interstitialDue=(System.currentTimeMillis()-AppConfig.installTime)>14*AlarmManager.INTERVAL_DAY;
		setMode(LauncherMode.NORMAL);
		// Any exception during ad setup is swallowed, so the screen still works without ads.
		try {
			e_2.a(this);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
				// Create the adView
				adView = new AdView(this);
				adContainer.addView(adView);
				adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
				adView.setAdSize(AdSize.BANNER);
				// Initiate a generic request to load it with an ad
				adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				if(interstitialDue){
					this.interstitialAd = new InterstitialAd(this);
					this.interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
					this.interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							interstitialAd.show();
						}
					});
					AdRequest adRequest = new AdRequest.Builder().build();
					this.interstitialAd.loadAd(adRequest);
				}
			}
		} catch (Exception e) {
		}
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
	protected final void showGames() {
	}

	@Override
	protected final void showOfferWall() {
		e_2.a().a(this);
	}

	@Override
	protected final void removeAds() {
		// Opens the store listing for the separate pro package, whose URL is built by
		// AppConfig.marketUrl.
		Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl("com.zaldavia.brownbearpro")));
		startActivity(browse);
	}

}
