// Stand-in for the game engine's daydream: sets up the services and creates the listener, if any.
package com.badlogic.gdx.backends.android;

import android.service.dreams.DreamService;

import com.badlogic.gdx.c_2;

public class AndroidDaydream extends DreamService {
	public c_2 listener;

	public void initialize(c_2 listener, b config) {
		this.listener = listener;
		com.badlogic.gdx.g.setUp(this);
		// libGDX creates the listener later, on the GL thread; here, at once.
		if (listener != null) listener.a();
	}
}
