package com.zaldavia.brownbear;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceCategory;

/** Adds one Ad row for each entry (title|url, or title|url|drawable) of a provider's list. */
final class RecommendedLoader {

	static void load(Context context, PreferenceCategory category, AdProvider provider) {
		Resources res = context.getResources();
		for (String entry : res.getStringArray(provider.list)) {
			// split takes a regex, so the bar is escaped; an entry without a bar throws at
			// parts[1].
			String[] parts = entry.split("\\|");
			Ad ad = new Ad(context, null);
			ad.title = parts[0];
			ad.url = parts[1];
			if (parts.length > 2) {
				ad.icon = res.getDrawable(res.getIdentifier(parts[2], "drawable", context.getPackageName()));
			}
			category.addPreference(ad);
		}
	}
}
