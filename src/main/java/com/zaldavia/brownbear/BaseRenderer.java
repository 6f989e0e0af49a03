/*
 * Keeps shared static screen measurements and orientation flags, and turns horizontal swipes into
 * stepped moves of rootGroup. On start, a() refreshes those statics and reads density. It
 * registers an input processor built from this object, then calls setup, onSizeChanged and
 * onLayout in that order, so a subclass builds its objects before sizing them. On resize, a(int,
 * int) calls onSizeChanged only while layoutPending is set, and skips onLayout when the size is
 * unchanged.
 */
package com.zaldavia.brownbear;

import com.badlogic.gdx.c_2;

public class BaseRenderer implements c_2, com.badlogic.gdx.d.b {
	public static int minDimension;
	public static int maxDimension;
	public static int lastWidth;
	public static int lastHeight;
	public static boolean portrait;
	public static boolean landscape;
	/**
	 * Starts true so the first resize also runs onSizeChanged; BrownBearRenderer clears it at the
	 * end of its onSizeChanged.
	 */
	public static boolean layoutPending = true;
	public static boolean started = false;
	public static long lastTouchTime = 0;
	public static boolean sensorUsed = false;

	
	public int swipeStep, swipeCount;
	public float touchDownX;
	public float pushFactor, targetX, targetY;

	public boolean scrollEnabled;
	
	public com.badlogic.gdx.f.a.e rootGroup;

	public boolean sceneReady = false;
	private float virtualWidth = 1024, virtualHeight = 1024;
	public float density = 1;
	public int columnCount = 4;

	/*---------------
	 * Subclasses should override these
	 *---------------*/
	public void setup() {
	}

	public void onSizeChanged(int width, int height) {
		updateScreenSize();
	}

	public void onLayout(int width, int height) {
		updateScreenSize();
	}

	/**
	 * A square result counts as landscape, because portrait needs g.b.b() to be strictly greater
	 * than g.b.a().
	 */
	private static void updateScreenSize() {
		lastWidth = com.badlogic.gdx.g.b.a();
		lastHeight = com.badlogic.gdx.g.b.b();
		maxDimension = Math.max(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
		minDimension = Math.min(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
		// Swiping checks portrait.
		if (com.badlogic.gdx.g.b.b() > com.badlogic.gdx.g.b.a()) {

			portrait = true;
			landscape = false;
		} else {
			landscape = true;
			portrait = false;
		}
	}

	/*---------------
  Set size and layout the scene
	 *---------------*/
	@Override
	public final void a() {

		BaseRenderer.updateScreenSize();
		this.density = com.badlogic.gdx.g.b.d();

		com.badlogic.gdx.g.d.setInputProcessor (new com.badlogic.gdx.d.a(this));

		setup();
		onSizeChanged(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
		onLayout(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());

	}

	/**
	 * Calls onSizeChanged while a layout is pending; otherwise onLayout is
	 * skipped when the screen dimensions did not change.
	 */
	@Override
	public final void a(int width, int height) {
		com.badlogic.gdx.g.g.glViewport(0, 0, width, height);

		// Resizing re-arms swiping even if an earlier swipe's completion Runnable has not run yet.
		swipeReady = true;
		if (layoutPending) onSizeChanged(width, height);
		else if (lastWidth == width && lastHeight == height) return;
		onLayout(width, height);
	}

	@Override
	public void b() {
	}

	@Override
	public boolean a(float x, float y, int pointer, int button) {
		touchDownX = x;
		lastTouchTime = System.currentTimeMillis();
		return false;
	}

	public boolean swiping = false;
	public boolean swipeReady = true;
	public final int pointerCount = 1;
	public boolean particleHit = false;
	public float[] rawTilt = new float[3];
	public float[] smoothTilt = new float[3];
	public com.badlogic.gdx.f.a.b.b selectedParticle = null;
	
	@Override
	public final boolean a(float x) {
		
		// Only portrait swipes are handled, and swipeReady stays false while an earlier swipe's
		// sequence is still pending.
		if (!scrollEnabled || !portrait || !swipeReady) {
			return false;
		}

		// The move must exceed 4% of minDimension, e.g. 43.2 for 1080. swipeCount stays within
		// columnCount / 2 steps either way, so with 4 columns it ranges from -2 to 2.
		if (Math.abs(x - touchDownX) > 0.04f * minDimension ) {
			if (x > touchDownX && swipeCount < (columnCount / 2)) {
				swiping = true;
				swipeStep = Math.abs(swipeStep);
				swipeCount++;
			} else if (x < touchDownX&& swipeCount > (-columnCount / 2)) {
				swiping = true;
				swipeStep = -Math.abs(swipeStep);
				swipeCount--;
			} else swiping = false;
		} else swiping = false;
		

		if ( swiping ) {
			// The queued sequence targets rootGroup.e() + swipeStep and ends in a Runnable that
			// sets swipeReady back to true, so swipes cannot overlap.
			swipeReady = false;
			rootGroup.a(com.badlogic.gdx.f.a.a.a
					.a(com.badlogic.gdx.f.a.a.a.a(rootGroup.e() + swipeStep, rootGroup.f(),
							com.badlogic.gdx.g.b.c() * 40, com.badlogic.gdx.math.b.q),
							com.badlogic.gdx.f.a.a.a.a(new Runnable() {
								public void run() {
									swipeReady = true;
								}
							})));
		}
		return false;
	}
	
	@Override
	public boolean a(float x, float y, float deltaX, float deltaY) {
		return false;
	}

}
