// Stand-in for the game engine's live wallpaper service: holds the application listener that its
// engines create, resize and render.
package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.c_2;

public abstract class AndroidLiveWallpaperService extends WallpaperService {
	c_2 listener;
	boolean created;

	@Override
	public void onCreate() {
		super.onCreate();
		onCreateApplication();
	}

	/** Where the app calls initialize. */
	public void onCreateApplication() {}

	public void initialize(c_2 listener, b config) {
		this.listener = listener;
		com.badlogic.gdx.g.setUp(this);
	}

	@Override
	public Engine onCreateEngine() { return new o(this); }
}
