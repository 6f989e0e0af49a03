/*
 * Exercises LwpEngine and BrownBearRenderer together through WallpaperHost on a 320 x 470 surface.
 * Time passes by idling the main looper, touches go straight to the engine, and settings change
 * through preferences followed by a relayout. The asserts cover layout, background cycling, touch
 * pushes and ripples, swipes, tilt, sensor registration on hide, and the frame delay.
 */
package com.zaldavia.brownbear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.badlogic.gdx.f.a.b.b;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperHost.EngineShadow.class)
public class WallpaperTest {

	SharedPreferences prefs;

	@Before
	public void reset() {
		// Engine slots, layout flag, touch time and sensor values are static, so each test resets
		// them and starts from the same state.
		Arrays.fill(LwpService.renderers, null);
		BaseRenderer.layoutPending = true;
		BaseRenderer.lastTouchTime = 0;
		BrownBearRenderer.sensorX = BrownBearRenderer.sensorY = 0;
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void frames(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static void touch(LwpEngine engine, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same moment, and x, y are surface pixels with y counted
		// from the top.
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Settings change: the settings screen sets layoutPending, and the next surface change reads them. */
	static void relayout(LwpEngine engine) {
		BaseRenderer.layoutPending = true;
		engine.onSurfaceChanged(null, 0, 320, 470);
	}

	@Test
	public void surfaceSetsUpAndLaysOut() {
		prefs.edit().putString("settings_particle_quantity", "20").commit();
		LwpEngine engine = WallpaperHost.start(false, 320, 470);
		BrownBearRenderer renderer = WallpaperHost.renderer();
		// A non-preview engine lands in slot 0 and leaves slot 1 empty.
		assertSame(engine, LwpService.renderers[0]);
		assertNull(LwpService.renderers[1]);
		assertEquals(8, renderer.background.textures.length);
		for (com.badlogic.gdx.graphics.n texture : renderer.background.textures) {
			assertEquals(96, texture.j());
			assertEquals(64, texture.k());
		}
		assertEquals(20, renderer.particles.actors.length);
		assertEquals(20, renderer.particleGroup.children.size());
		// 470 / 64 * 96 = 705 wide: 6 columns, (705 - 320 - 385 % 6) / 6 = 64
		assertEquals(6, renderer.columnCount);
		assertEquals(64, renderer.swipeStep);

		assertSame(WallpaperHost.start(true, 320, 470), LwpService.renderers[1]);
	}

	@Test
	public void framesCycleBackgroundsUnlessOffAndParticlesDrift() {
		LwpEngine engine = WallpaperHost.start(false, 320, 470);
		BrownBearRenderer renderer = WallpaperHost.renderer();
		b particle = renderer.particles.actors[0];
		float x = particle.e(), y = particle.f();
		frames(25);
		// After 25 s of automatic cycling, background 1 is shown with 2 up next.
		assertEquals(1, renderer.bgIndex);
		assertEquals(2, renderer.nextBgIndex);
		assertTrue(particle.e() != x || particle.f() != y);
		// falling (path 0) about 75 px a second, they wrap back above the bottom every 40 frames
		for (b each : renderer.particles.actors) assertTrue(each.f() > -100);

		prefs.edit().putBoolean("settings_bg_auto_key", false).putString("settings_bg_select_key", "3").commit();
		relayout(engine);
		frames(25);
		assertEquals(3, renderer.bgIndex);
		// The relayout's surface change cleared the pending flag.
		assertFalse(BaseRenderer.layoutPending);
	}

	@Test
	public void touchPushesNearParticleRipplesAndPlaysDrop() {
		prefs.edit().putString("settings_particle_quantity", "1").putBoolean("settings_ripple_key", true)
				.putBoolean("settings_ripple_sound", true).commit();
		LwpEngine engine = WallpaperHost.start(false, 320, 470);
		BrownBearRenderer renderer = WallpaperHost.renderer();
		frames(0.1);
		b particle = renderer.particles.actors[0];
		// tx and ty are 160 and 270 less particleGroup's e() and f(); 270 is 470 - 200, the touch
		// height flipped to count from the bottom.
		float tx = 160 - renderer.particleGroup.e(), ty = 470 - 200 - renderer.particleGroup.f();
		particle.a(tx + 10 - particle.g() / 2, ty - particle.h() / 2);
		int actions = particle.actions.size();
		touch(engine, MotionEvent.ACTION_DOWN, 160, 200);

		// The touch gave the near particle one more action, and that action is gone again a second
		// later.
		assertEquals(actions + 1, particle.actions.size());
		double pushed = Math.hypot(renderer.targetX - tx, renderer.targetY - ty);
		// The push target must lie 0.2 of the width (64 px) from the touch, within 20 percent plus
		// 10 px of slack: between 51.2 and 86.8 px.
		assertTrue(pushed > 0.2 * 320 * 0.8 && pushed < 0.2 * 320 * 1.2 + 10);
		// The drop sound plays once, the touch time is recorded, and the touched ripple cell holds
		// a nonzero height.
		assertEquals(1, renderer.dropSound.plays);
		assertTrue(BaseRenderer.lastTouchTime > 0);
		assertNotEquals(0, RippleShader.height[(int) renderer.rippleCell.y * (RippleShader.columns + 1) + (int) renderer.rippleCell.x], 0);
		frames(1);
		assertEquals(actions, particle.actions.size());
	}

	@Test
	public void dragMovesRippleAndAddsEffectsThatEnd() {
		prefs.edit().putBoolean("settings_ripple_key", true).putBoolean("settings_effect_key", true).commit();
		LwpEngine engine = WallpaperHost.start(false, 320, 470);
		BrownBearRenderer renderer = WallpaperHost.renderer();
		frames(0.1);
		touch(engine, MotionEvent.ACTION_DOWN, 100, 100);
		touch(engine, MotionEvent.ACTION_MOVE, 200, 300);
		// A move updates lastPointerX and adds one effect. Two seconds later the next move still
		// leaves one effect, but a new object, so the first has ended.
		assertEquals(200, renderer.lastPointerX, 0);
		assertEquals(1, renderer.effects.size());
		Object first = renderer.effects.get(0);
		frames(2);
		touch(engine, MotionEvent.ACTION_MOVE, 210, 300);
		assertEquals(1, renderer.effects.size());
		assertNotSame(first, renderer.effects.get(0));
	}

	@Test
	public void swipeMovesOneStepWithinHalfTheColumns() {
		LwpEngine engine = WallpaperHost.start(false, 320, 470);
		BrownBearRenderer renderer = WallpaperHost.renderer();
		frames(0.1);
		float start = renderer.rootGroup.e();
		touch(engine, MotionEvent.ACTION_DOWN, 50, 200);
		// A 5 px move counts as no swipe.
		touch(engine, MotionEvent.ACTION_UP, 55, 200);
		assertEquals(0, renderer.swipeCount);
		// Each round sends two rightward 200 px swipes, yet the count rises by only one per round
		// and stops at 3, half of the 6 columns. rootGroup.e() shifts by 64, the swipe step, for
		// each count.
		for (int i = 0; i < 5; i++) {
			touch(engine, MotionEvent.ACTION_DOWN, 50, 200);
			touch(engine, MotionEvent.ACTION_UP, 250, 200);
			touch(engine, MotionEvent.ACTION_DOWN, 50, 200);
			touch(engine, MotionEvent.ACTION_UP, 250, 200);
			frames(2);
			assertEquals(Math.min(i + 1, 3), renderer.swipeCount);
			assertEquals(start + renderer.swipeCount * 64, renderer.rootGroup.e(), 0.01);
		}
		touch(engine, MotionEvent.ACTION_DOWN, 250, 200);
		touch(engine, MotionEvent.ACTION_UP, 50, 200);
		frames(2);
		// One leftward swipe lowers the count to 2, so rootGroup.e() sits 128 px, two steps, from
		// the start.
		assertEquals(2, renderer.swipeCount);
		assertEquals(start + 128, renderer.rootGroup.e(), 0.01);
	}

	@Test
	public void tiltShiftsOffsetsAndPauseKeepsSensorOnlyAfterTouch() {
		LwpEngine engine = WallpaperHost.start(false, 320, 470);
		BrownBearRenderer renderer = WallpaperHost.renderer();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = shadowOf(sensors);
		frames(1);
		float level = renderer.offsetX;
		// A tilt of 4, 8, 0 must shift offsetX after a second of frames.
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 4, 8, 0 }).build());
		frames(1);
		assertNotEquals(level, renderer.offsetX, 0.001);

		// With a touch just now, hiding the engine keeps the sensor listener registered. With
		// touch time 0 it is removed, and showing the engine registers it again.
		BaseRenderer.lastTouchTime = System.currentTimeMillis();
		engine.onVisibilityChanged(false);
		assertTrue(shadow.hasListener(renderer.sensorListener));
		engine.onVisibilityChanged(true);
		BaseRenderer.lastTouchTime = 0;
		engine.onVisibilityChanged(false);
		assertFalse(shadow.hasListener(renderer.sensorListener));
		engine.onVisibilityChanged(true);
		assertTrue(shadow.hasListener(renderer.sensorListener));
	}

	@Test
	public void frameDelayFollowsPowerSaving() {
		LwpEngine engine = WallpaperHost.start(false, 320, 470);
		// 16 ms by default and 25 ms with power saving on. It is 1000 ms when saving is off but
		// scrolling, parallax, particles, background cycling and auto colour are also off, which
		// also sets powerSaving.
		assertEquals(16, BrownBearRenderer.frameDelay);
		prefs.edit().putBoolean("settings_saving_key", true).commit();
		relayout(engine);
		assertEquals(25, BrownBearRenderer.frameDelay);
		prefs.edit().putBoolean("settings_saving_key", false).putBoolean("settings_scroll_key", false)
				.putBoolean("settings_parallax_key", false).putBoolean("settings_particle_key", false)
				.putBoolean("settings_bg_auto_key", false).putBoolean("settings_auto_color_key", false).commit();
		relayout(engine);
		assertEquals(1000, BrownBearRenderer.frameDelay);
		assertTrue(WallpaperHost.renderer().powerSaving);
	}
}
