/*
 * Builds the More apps screen in code: an empty preference screen holding one category titled More
 * apps, which RecommendedLoader fills with rows from the NodeRce provider's string array before
 * the screen is shown.
 */
package com.zaldavia.brownbear;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

/** The "more apps" screen: the recommended rows. */
public class AdList extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		PreferenceCategory category = new PreferenceCategory(this);
		category.setTitle("More apps");
		screen.addPreference(category);
		RecommendedLoader.load(this, category, AdProvider.NodeRce);
		setPreferenceScreen(screen);
	}
}
