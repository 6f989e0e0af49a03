package com.zaldavia.brownbear;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSensor;

/**
 * The host's part of a live wallpaper: WallpaperManager can't load on this android-all, so the
 * system's engine attach can't run; this creates the service and an engine as the system does and
 * calls the engine's callbacks itself.
 */
public final class WallpaperHost {

	/** Answers isPreview() and isVisible(), which the system's attach would have set up. */
	@Implements(WallpaperService.Engine.class)
	public static class EngineShadow {
		/**
		 * Static, so start can set it before the engine, and with it its shadow, exists.
		 */
		static boolean preview;
		/**
		 * One flag for each engine, starting false until onVisibilityChanged runs.
		 */
		boolean visible;

		@Implementation
		protected boolean isPreview() { return preview; }

		@Implementation
		protected boolean isVisible() { return visible; }

		@Implementation
		protected void onVisibilityChanged(boolean visible) { this.visible = visible; }
	}

	/** Starts the service and one engine with a width x height surface, visible. */
	public static LwpEngine start(boolean preview, int width, int height) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Adds the accelerometer only once, since each test may call start several times.
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		}
		EngineShadow.preview = preview;
		LwpService service = Robolectric.setupService(LwpService.class);
		// Follows the system's order: create, surface created, surface changed with the size, then
		// visible.
		LwpEngine engine = (LwpEngine) service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	public static BrownBearRenderer renderer() {
		// The cast throws if the held lifecycle is not a BrownBearRenderer.
		return (BrownBearRenderer) LwpService.lifecycleHolder.lifecycle;
	}
}
