/*
 * Holds app-wide static values and builds store links: a market URI for one package's details, a
 * market search, share text carrying a web store link, and the package's first install time.
 */
package com.zaldavia.brownbear;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppConfig {

	public static int iconSize;
	/** When the package was first installed, in ms. */
	public static long installTime;

	/**
	 * Returns 0 when the package manager can't find this package's name, so callers get a zero
	 * time instead of an exception.
	 */
	static long firstInstallTime(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String marketUrl(String packageName) {
		return "market://details?id=" + packageName;
	}

	public static String moreAppsUrl() {
		return "market://search?q=com.zaldavia";
	}

	public static String shareText(String packageName) {
		return "A live wallpaper worth a look: https://play.google.com/store/apps/details?id=" + packageName;
	}
}
