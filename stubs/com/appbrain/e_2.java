// Stand-in for the offer wall service (ad services are not rebuilt): records where it was shown.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public final class e_2 {
	static Ads ads;

	/** Init. */
	public static void a(Context context) {
		if (ads == null) ads = new Ads();
	}

	/** The ads, once initialized. */
	public static Ads a() { return ads; }

	public static final class Ads {
		public Activity shownIn;

		/** Shows the offer wall. */
		public void a(Activity activity) { shownIn = activity; }
	}
}
