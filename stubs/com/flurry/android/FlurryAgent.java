// Stand-in for the analytics agent (not rebuilt): counts the open sessions.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
	public static int sessions;

	public static void onStartSession(Context context, String apiKey) { sessions++; }

	public static void onEndSession(Context context) { sessions--; }
}
