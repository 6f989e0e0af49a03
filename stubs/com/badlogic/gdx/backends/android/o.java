// Stand-in for the game engine's wallpaper engine: creates the listener on the first surface,
// resizes it after, renders frames on the main looper while visible and passes touches on.
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.g;

public class o extends WallpaperService.Engine {
	final AndroidLiveWallpaperService service;
	final Handler handler = new Handler(Looper.getMainLooper());
	long lastFrame;
	final Runnable frame = new Runnable() {
		public void run() {
			render();
			handler.postDelayed(this, 16);
		}
	};

	public o(AndroidLiveWallpaperService service) {
		service.super();
		this.service = service;
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		g.b.width = width;
		g.b.height = height;
		if (service.created) {
			service.listener.a(width, height);
		} else {
			service.created = true;
			service.listener.a();
		}
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		handler.removeCallbacks(frame);
		if (visible) {
			// a() and b() do nothing here; libGDX resumes and pauses the listener.
			a();
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, 16);
		} else {
			b();
		}
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (g.d.processor != null) g.d.processor.onTouchEvent(event);
	}

	/** Resume hook. */
	public void a() {}

	/** Pause hook. */
	public void b() {}

	/** Renders one frame, timed by the host's clock. */
	public void render() {
		if (!service.created) return;
		long now = SystemClock.uptimeMillis();
		g.b.delta = (now - lastFrame) / 1000f;
		lastFrame = now;
		service.listener.b();
	}

	public void pause() {
		handler.removeCallbacks(frame);
		b();
	}
}
