/*
 * Screen-saver service that draws the bear scene through the AndroidDaydream base. Attaching to
 * the window first renders the live wallpaper renderers kept in LwpService. It then sets up a
 * full-screen, config-driven view whose interactivity comes from preferences. Stopping the dream
 * sets BaseRenderer's stored width and height to 0 and pauses those renderers.
 */
package com.zaldavia.brownbear;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidDaydream;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Daydream extends AndroidDaydream {

	@Override
	public void onAttachedToWindow() {
		// renderers[1] is rendered only when visible, while renderers[0] is rendered whenever it
		// exists; onDreamingStopped pauses them by the same rule.
		if (LwpService.renderers != null) {
			if (LwpService.renderers[0] != null) {
				LwpService.renderers[0].render();
			}
			if (LwpService.renderers[1] != null && LwpService.renderers[1].isVisible()) {
				LwpService.renderers[1].render();
			}
		}
		super.onAttachedToWindow();
		Context context = getApplicationContext();
		String packageName = getPackageName();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		com.badlogic.gdx.backends.android.b config = new com.badlogic.gdx.backends.android.b();
		config.h = false;
		config.i = false;
		config.p = false;
		// Inverted: with daydream_key at its default of true, the dream is not interactive.
		this.setInteractive(!prefs.getBoolean("daydream_key", true));
		this.setFullscreen(true);
		// only start the renderer when the package name carries the expected app suffix
		if (this.getPackageName().substring(20).equals("brownbear")) {
			initialize(new BrownBearRenderer(context, packageName, prefs), config);
		} else {
			initialize(null, config);
		}
	}

	@Override
	public void onDreamingStopped() {
		super.onDreamingStopped();
		BaseRenderer.lastWidth = 0;
		BaseRenderer.lastHeight = 0;
		if (LwpService.renderers != null) {
			if (LwpService.renderers[0] != null) {
				LwpService.renderers[0].pause();
			}
			if (LwpService.renderers[1] != null && LwpService.renderers[1].isVisible()) {
				LwpService.renderers[1].pause();
			}
		}
	}
}
