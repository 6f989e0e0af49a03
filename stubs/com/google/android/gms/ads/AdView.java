// Stand-in for the ad banner view (ad services are not rebuilt): records what it is asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
	public String adUnitId;
	public AdSize adSize;
	public AdRequest request;

	public AdView(Context context) { super(context); }

	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

	public void setAdSize(AdSize adSize) { this.adSize = adSize; }

	/**
	 * Only records the request; the real view fetches an ad.
	 */
	public void loadAd(AdRequest request) { this.request = request; }

	/** Takes the ad size's room, as the banner would. */
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = adSize == null || adSize.width < 0 ? MeasureSpec.getSize(widthSpec) : Math.round(adSize.width * density);
		setMeasuredDimension(width, adSize == null ? 0 : Math.round(adSize.height * density));
	}
}
