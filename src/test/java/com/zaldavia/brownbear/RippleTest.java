/*
 * Checks the ripple grid. Through a running wallpaper, a tap drops a wave that spreads one grid
 * cell per step and bends texture coordinates near it. Calling RippleShader directly, a wave fades
 * under damping, and with ripple off the mesh is one cell of cropped texture.
 */
package com.zaldavia.brownbear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.badlogic.gdx.math.z;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperHost.EngineShadow.class)
public class RippleTest {

	/**
	 * Reads height with no bounds check, unlike RippleShader's private at, so callers must keep c
	 * and r inside the grid.
	 */
	static float at(int c, int r) {
		return RippleShader.height[r * (RippleShader.columns + 1) + c];
	}

	@Test
	public void dropMakesAWaveThatSpreadsAndShiftsTheTexture() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("settings_ripple_key", true).commit();
		Arrays.fill(LwpService.renderers, null);
		BaseRenderer.layoutPending = true;
		LwpEngine engine = WallpaperHost.start(false, 320, 470);
		BrownBearRenderer renderer = WallpaperHost.renderer();
		WallpaperTest.frames(0.1);
		// 55 cells across the longer side, 470: 37 x 55
		assertEquals(37, RippleShader.columns);
		assertEquals(55, RippleShader.rows);
		WallpaperTest.touch(engine, MotionEvent.ACTION_DOWN, 160, 235);
		int c = (int) renderer.rippleCell.x, r = (int) renderer.rippleCell.y;
		assertEquals(1, at(c, r), 0);

		// After 0.02 s only direct neighbours have moved, because each update reads just the four
		// adjacent heights; five cells out stays 0 until more frames run.
		WallpaperTest.frames(0.02);
		assertNotEquals(0, at(c + 1, r), 0);
		assertEquals(0, at(c + 5, r), 0);
		WallpaperTest.frames(0.1);
		assertNotEquals(0, at(c + 5, r), 0);

		int i = r * (RippleShader.columns + 1) + c + 1;
		assertNotEquals(RippleShader.baseU[i] + renderer.offsetX, RippleShader.mesh.vertices[i * 4 + 2], 1e-6);
		// Vertex 0, the top-left corner, is far from the wave, so its coordinates are exactly the
		// base plus the offset.
		assertEquals(RippleShader.baseU[0] + renderer.offsetX, RippleShader.mesh.vertices[2], 1e-6);
		assertEquals(RippleShader.baseV[0] + renderer.offsetY, RippleShader.mesh.vertices[3], 1e-6);
	}

	@Test
	public void waveDiesDownAndRippleOffLeavesTheTextureFlat() {
		RippleShader.setup(320, 470, 96, 64, true, 55);
		RippleShader.drop(new z().a(18, 27, 0));
		float start = 0, end = 0;
		for (int step = 0; step < 400; step++) {
			RippleShader.update(true, 0, 0);
			float energy = 0;
			for (float h : RippleShader.height) energy += h * h;
			// Energy is sampled at step 10, after the drop has spread, and must end below a
			// hundredth of that.
			if (step == 10) start = energy;
			end = energy;
		}
		assertTrue(end < start / 100);

		RippleShader.setup(320, 470, 96, 64, false, 55);
		RippleShader.update(false, 0.1f, 0);
		assertEquals(4, RippleShader.mesh.vertices.length / 4);
		// 96x64 cropped to fill 320x470: the middle 320/470 / (96/64) of its width
		assertEquals((1 - 320 / 470f / 1.5f) / 2 + 0.1f, RippleShader.mesh.vertices[2], 1e-6);
		// The 96x64 texture is wider than the screen, so only spanU shrinks; spanV stays 1 and
		// baseV[0] is 0.
		assertEquals(0, RippleShader.mesh.vertices[3], 0);
	}
}
