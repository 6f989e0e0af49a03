/*
 * Base settings screen built from the settings preference XML, with a banner area on top. onCreate
 * stores sizing and the install time in AppConfig and keeps the default SharedPreferences in a
 * static field with a change listener. It also fills the recommended category through
 * RecommendedLoader. Preference clicks are dispatched by key to an image picker, launcher-icon
 * hiding, store, share and free-app actions. The picked image comes back through onActivityResult,
 * is scaled into app storage, and flags BaseRenderer to redo its layout.
 */
package com.zaldavia.brownbear;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import java.io.File;

public class BasisSetting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	String packageName;
	LinearLayout topAdContainer;
	/**
	 * Static, so it holds whichever instance's preferences were loaded last; it stays null until
	 * onCreate runs.
	 */
	public static SharedPreferences prefs = null;
	int screenSize = 800;
	PreferenceCategory recommendedCategory;
	PackageManager packageManager;
	ComponentName launcherComponent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		packageName = getPackageName();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		AppConfig.iconSize = metrics.densityDpi / 3;
		AppConfig.installTime = AppConfig.firstInstallTime(this);

		// The larger screen side in pixels; 800 is only the value held before onCreate measures.
		screenSize = metrics.heightPixels > metrics.widthPixels ? metrics.heightPixels : metrics.widthPixels;

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);

		// Preferences are added before setContentView so that findPreference below can find the
		// recommended category.
		addPreferencesFromResource(R.xml.settings);
		setContentView(R.layout.adview_banners);

		topAdContainer = findViewById(R.id.adview_top);

		recommendedCategory = (PreferenceCategory) findPreference("recommended_title");
		RecommendedLoader.load(this, recommendedCategory, AdProvider.NodeRce);

		packageManager = this.getPackageManager();
		// The component for ActivityL, which the remove-icon preference enables and disables.
		launcherComponent = new ComponentName(this, ActivityL.class);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the picker's result is handled.
		if (requestCode == 0 && data != null) {
			// The picked image's file path; its copy is scaled to the screen.
			String filePath = ImageUtils.getRealPath(this, data.getData());
			// The copy always goes to the same file name in the app's files directory, replacing
			// the previous image.
			String imagePath = this.getFilesDir().getPath();
			File src = new File(filePath);
			File dest = new File(imagePath + "/xxoo_p.jpg");

			Boolean result = false;
			// A screen whose larger side is 1920 gets a 1024 limit; one whose larger side is 480
			// gets 512.
			int max = screenSize > 700 ? 1024 : 512;

			if (src.exists()) {
				// The old copy is deleted first, so a failed resize leaves no stale image behind.
				if (dest.exists()) {
					dest.delete();
				}
				result = ImageUtils.resizeTo(filePath, dest, max);
			}

			if (result) {
				BaseRenderer.started = true;
			}
			// Set whether or not the copy succeeded, while started is set only on success.
			BaseRenderer.layoutPending = true;
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Any setting change, whatever its key, asks the renderer to lay out again.
		BaseRenderer.layoutPending = true;
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		if (preference.getKey() != null) {
			// Each key is tested in its own try block, so an exception from one action cannot skip
			// the others.
			try {
				if (preference.getKey().equals("load_image_key")) {
					Intent picker = new Intent();
					picker.setType("image/*");
					picker.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/jpeg", "image/png" });

					picker.setAction(Intent.ACTION_GET_CONTENT);

					// Request code 0 is the value onActivityResult checks for.
					startActivityForResult(picker, 0);
				}
			} catch (Exception e) {
			}
			try {
				if (preference.getKey().equals("settings_remove_icon_key")) {
					if (prefs.getBoolean("settings_remove_icon_key", false)) {
						// DONT_KILL_APP keeps the app's process running while ActivityL is
						// disabled or re-enabled.
						packageManager.setComponentEnabledSetting(launcherComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
					} else {
						packageManager.setComponentEnabledSetting(launcherComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
								PackageManager.DONT_KILL_APP);
					}
				}
			} catch (Exception e) {
			}
			try {
				if (preference.getKey().equals("more_free_apps_top")) {
					showFreeAppsTop();
				}
			} catch (Exception e) {
			}
			try {
				if (preference.getKey().equals("more_free_apps")) {
					showFreeApps();
				}
			} catch (Exception e) {
			}
			try {
				if (preference.getKey().equals("more_devid_apps")) {
					String marketCommand = AppConfig.moreAppsUrl();
					Uri marketUri = Uri.parse(marketCommand);
					startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
				}
			} catch (Exception e) {
			}
			try {
				if (preference.getKey().equals("share_this_app")) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
					shareIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText(packageName));
					startActivity(Intent.createChooser(shareIntent, getText(R.string.app_name)));
				}
			} catch (Exception e) {
			}
			try {
				if (preference.getKey().equals("comment_this_app")) {
					String marketCommand = AppConfig.marketUrl(packageName);
					Uri marketUri = Uri.parse(marketCommand);
					startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
				}
			} catch (Exception e) {
			}

		}
		// Always forwards to the superclass so that default preference handling still runs.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	protected void showFreeAppsTop() {

	}

	protected void showFreeApps() {

	}

}
