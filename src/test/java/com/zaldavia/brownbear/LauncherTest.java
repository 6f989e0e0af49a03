/*
 * Opens ActivityL through its launch intent with a chosen install age. The tests check which
 * buttons and ads each mode shows, that the Flurry session count rises on start and falls on stop,
 * and which intent each button starts. The checks read the activity's fields and the state
 * recorded on the library classes.
 */
package com.zaldavia.brownbear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceCategory;
import android.view.View;

import com.appbrain.e_2;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	/** Opens the launcher as the home screen does, installed daysAgo days ago. */
	private ActivityController<ActivityL> open(int daysAgo) {
		Context context = RuntimeEnvironment.getApplication();
		String pkg = context.getPackageName();
		// Backdates firstInstallTime in the shadow package manager by daysAgo days of
		// AlarmManager.INTERVAL_DAY milliseconds each, before the activity is built and set up.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(pkg).firstInstallTime =
				System.currentTimeMillis() - daysAgo * AlarmManager.INTERVAL_DAY;
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
		return Robolectric.buildActivity(ActivityL.class, launch).setup();
	}

	private Intent click(ActivityL activity, int id) {
		activity.findViewById(id).performClick();
		// Returns the intent the click started, or null if it started none.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void normalModeShowsSettingsBannerAndSession() {
		// The counter is reset so the asserts count only this activity's start and stop.
		FlurryAgent.sessions = 0;
		ActivityController<ActivityL> controller = open(0);
		ActivityL activity = controller.get();
		assertEquals(View.VISIBLE, activity.settingsButton.getVisibility());
		assertEquals(View.GONE, activity.gameButton.getVisibility());
		assertEquals(View.GONE, activity.removeAdButton.getVisibility());
		assertSame(activity.adView, activity.adContainer.getChildAt(0));
		assertEquals(AdSize.BANNER, activity.adView.adSize);
		assertNotNull(activity.adView.request);
		// An install 0 days old gets no interstitial; interstitialShowsAfterFourteenDays expects
		// one at 15 days.
		assertNull(activity.interstitialAd);
		assertEquals(1, FlurryAgent.sessions);
		controller.stop();
		assertEquals(0, FlurryAgent.sessions);
	}

	@Test
	public void interstitialShowsAfterFourteenDays() {
		assertTrue(open(15).get().interstitialAd.shown);
	}

	@Test
	public void useOpensWallpaperPreviewAndCloses() {
		ActivityL activity = open(0).get();
		Intent intent = click(activity, R.id.main_use_btn);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, LwpService.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// Starting the preview also finishes the launcher.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void buttonsOpenSettingsMoreAppsAndOfferWall() {
		ActivityL activity = open(0).get();
		assertEquals(ActivityS.class.getName(), click(activity, R.id.main_setting_btn).getComponent().getClassName());
		Intent more = click(activity, R.id.app_devid);
		assertEquals(AdList.class.getName(), more.getComponent().getClassName());
		// The More apps intent is fed to a new AdList, and each row's title is checked against the
		// first pipe-separated field of its resource entry.
		AdList list = Robolectric.buildActivity(AdList.class, more).setup().get();
		PreferenceCategory rows = (PreferenceCategory) list.getPreferenceScreen().getPreference(0);
		String[] entries = activity.getResources().getStringArray(R.array.recommended_noderce);
		assertEquals(2, rows.getPreferenceCount());
		for (int i = 0; i < 2; i++) {
			assertEquals(entries[i].split("\\|")[0], ((Ad) rows.getPreference(i)).title);
		}
		// shownIn is cleared first, so the assert proves this click set it.
		e_2.a().shownIn = null;
		activity.findViewById(R.id.app_wall).performClick();
		assertSame(activity, e_2.a().shownIn);
	}

	@Test
	public void adAndGameModesShowTheirButton() {
		ActivityL activity = open(0).get();
		activity.setMode(LauncherMode.AD);
		assertEquals(View.VISIBLE, activity.removeAdButton.getVisibility());
		assertEquals(View.GONE, activity.settingsButton.getVisibility());
		// In AD mode the remove-ads button opens the market page of the brownbearpro package.
		assertEquals("market://details?id=com.zaldavia.brownbearpro", click(activity, R.id.main_removead_btn).getDataString());
		activity.setMode(LauncherMode.GAME);
		assertEquals(View.VISIBLE, activity.gameButton.getVisibility());
		// Cleared again so the game button's click is checked on its own.
		e_2.a().shownIn = null;
		activity.findViewById(R.id.main_game_btn).performClick();
		assertSame(activity, e_2.a().shownIn);
	}
}
