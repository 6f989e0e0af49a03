/*
 * Checks Daydream against a wallpaper that is already running. Attaching with default settings
 * adds one to the renderer's bgTimer and gives a non-interactive, full-screen dream with no
 * listener. Turning daydream_key off makes it interactive. Stopping the dream zeroes the last
 * surface size and unregisters the renderer's sensor listener.
 */
package com.zaldavia.brownbear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperHost.EngineShadow.class)
public class DaydreamTest {

	@Test
	public void attachRendersTheEnginesAndStopPausesThem() {
		// These engine slots and flags are static, so they are cleared first; no engine or touch
		// time left in them can change the outcome.
		Arrays.fill(LwpService.renderers, null);
		BaseRenderer.layoutPending = true;
		BaseRenderer.lastTouchTime = 0;
		WallpaperHost.start(false, 320, 470);
		BrownBearRenderer renderer = WallpaperHost.renderer();
		float timer = renderer.bgTimer;
		// The clock moves three seconds before the dream attaches, and the assert below expects
		// bgTimer to have gained exactly 1.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3));

		Daydream dream = Robolectric.setupService(Daydream.class);
		dream.onAttachedToWindow();
		assertEquals(timer + 1, renderer.bgTimer, 0.001);
		assertFalse(dream.isInteractive());
		assertTrue(dream.isFullscreen());
		assertNull(dream.listener);

		PreferenceManager.getDefaultSharedPreferences(dream).edit().putBoolean("daydream_key", false).commit();
		dream.onAttachedToWindow();
		assertTrue(dream.isInteractive());

		dream.onDreamingStopped();
		assertEquals(0, BaseRenderer.lastWidth);
		assertEquals(0, BaseRenderer.lastHeight);
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		assertFalse(shadowOf(sensors).hasListener(renderer.sensorListener));
	}
}
