package com.zaldavia.brownbear;

import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The live wallpaper service: one renderer for the app, one engine for each wallpaper surface.
 */
public class LwpService extends AndroidLiveWallpaperService {

	static final LifecycleHolder lifecycleHolder = new LifecycleHolder();
	/** Slot 0 holds the installed wallpaper's engine, slot 1 the preview's. */
	static final LwpEngine[] renderers = new LwpEngine[2];
	/**
	 * Set on every onCreateEngine call, so it always holds the newest engine, whether wallpaper or
	 * preview.
	 */
	static LwpEngine currentEngine;

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		initialize(new BrownBearRenderer(this, getPackageName(), PreferenceManager.getDefaultSharedPreferences(this)),
				new com.badlogic.gdx.backends.android.b());
	}

	@Override
	public Engine onCreateEngine() {
		// Each surface gets a new engine, while the renderer passed to initialize is created once
		// per application.
		currentEngine = new LwpEngine(this);
		return currentEngine;
	}
}
