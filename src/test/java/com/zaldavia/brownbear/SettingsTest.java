/*
 * Opens a fresh ActivityS before each test and drives its preference list as a user does, by
 * clicking rows found by their position. The tests then check the intents started, the launcher
 * component's enabled state, and BaseRenderer's static flags.
 */
package com.zaldavia.brownbear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.e_2;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	ActivityS activity;
	ListView list;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(ActivityS.class).setup().get();
		list = activity.findViewById(android.R.id.list);
	}

	private Preference pref(String key) {
		return activity.findPreference(key);
	}

	private int position(Preference pref) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Compares by identity, so the row must be that exact Preference object; -1 means the
			// adapter doesn't hold it.
			if (list.getAdapter().getItem(i) == pref) return i;
		}
		return -1;
	}

	/** Taps the preference's row, as a user does; returns what it started. */
	private Intent tap(Preference pref) {
		shadowOf(list).performItemClick(position(pref));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rowsBannerAndRecommendedRowOpensItsUrl() {
		for (String key : new String[] { "load_image_key", "settings_particle_speed", "daydream_key" }) {
			assertNotNull(key, pref(key));
		}
		// The banner sits as the first child of the top ad container.
		assertSame(activity.adView, activity.topAdContainer.getChildAt(0));
		PreferenceCategory recommended = (PreferenceCategory) pref("recommended_title");
		assertEquals(2, recommended.getPreferenceCount());
		Ad ad = (Ad) recommended.getPreference(0);
		// Builds the row view through the adapter to read the title text the Ad layout shows.
		TextView row = list.getAdapter().getView(position(ad), null, list).findViewById(R.id.ad_title_label);
		assertEquals("More live wallpapers", row.getText().toString());
		Intent open = tap(ad);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("market://search?q=live%20wallpaper", open.getDataString());
	}

	/**
	 * Taps Load image and returns the picker intent after checking that it asks for JPEG or PNG
	 * content.
	 */
	private Intent pickImage() {
		tap(pref("load_image_key"));
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		assertArrayEquals(new String[] { "image/jpeg", "image/png" }, pick.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
		return pick.intent;
	}

	@Test
	public void loadImageCopiesPickedPictureScaledToScreen() throws Exception {
		File dest = new File(activity.getFilesDir(), "xxoo_p.jpg");
		// Both flags are cleared so the asserts show what the picked result sets.
		BaseRenderer.started = false;
		BaseRenderer.layoutPending = false;
		Uri missing = Uri.fromFile(new File(activity.getCacheDir(), "missing.png"));
		// A Uri to a file that doesn't exist: nothing is written and started stays false, yet
		// layoutPending is still set.
		shadowOf(activity).receiveResult(pickImage(), Activity.RESULT_OK, new Intent().setData(missing));
		assertFalse(dest.exists());
		assertFalse(BaseRenderer.started);
		assertTrue(BaseRenderer.layoutPending);

		File png = new File(activity.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A 2000 x 1000 source, so the copy must come out scaled down.
			Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		BaseRenderer.layoutPending = false;
		shadowOf(activity).receiveResult(pickImage(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		Bitmap copy = BitmapFactory.decodeFile(dest.getPath());
		// Robolectric's screen is 320x470: not over 700 pixels, so 512.
		assertEquals(512, Math.max(copy.getWidth(), copy.getHeight()));
		assertTrue(BaseRenderer.started);
		assertTrue(BaseRenderer.layoutPending);
	}

	@Test
	public void hideIconCheckboxTogglesLauncher() {
		PackageManager pm = activity.getPackageManager();
		ComponentName launcher = new ComponentName(activity, ActivityL.class);
		BaseRenderer.layoutPending = false;
		// The first tap checks the box and disables ActivityL's component, which takes the app off
		// the launcher; the second tap enables it again.
		tap(pref("settings_remove_icon_key"));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
		// Hiding the icon also flags a pending wallpaper relayout.
		assertTrue(BaseRenderer.layoutPending);
		tap(pref("settings_remove_icon_key"));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
	}

	@Test
	public void shareRateMoreAppsAndFreeAppsRows() {
		String pkg = activity.getPackageName();
		// Share starts a chooser whose wrapped intent carries AppConfig.shareText as its text.
		Intent share = tap(pref("share_this_app"));
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent inner = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(AppConfig.shareText(pkg), inner.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(AppConfig.marketUrl(pkg), tap(pref("comment_this_app")).getDataString());
		assertEquals(AppConfig.moreAppsUrl(), tap(pref("more_devid_apps")).getDataString());
		for (String key : new String[] { "more_free_apps_top", "more_free_apps" }) {
			// shownIn is reset before each of the two rows, so each tap proves it showed the offer
			// wall itself.
			e_2.a().shownIn = null;
			tap(pref(key));
			assertSame(key, activity, e_2.a().shownIn);
		}
	}
}
