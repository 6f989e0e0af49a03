/*
 * Wallpaper engine that, once its surface exists, stores LwpService.currentEngine into
 * LwpService.renderers. It forwards its a() and b() callbacks to
 * LwpService.lifecycleHolder.lifecycle when one is set.
 */
package com.zaldavia.brownbear;

import android.view.SurfaceHolder;

final class LwpEngine extends com.badlogic.gdx.backends.android.o
{
	final LwpService wallpaperService;
	
	LwpEngine (LwpService wallpaperService)
	{
		super(wallpaperService);
		this.wallpaperService = wallpaperService;
	}

	@Override public final void onSurfaceCreated (SurfaceHolder holder)
	{
		super.onSurfaceCreated(holder);
		// slot 1 is used by the preview engine, slot 0 by the installed wallpaper
		if (isPreview()) LwpService.renderers[1] = LwpService.currentEngine;
		else LwpService.renderers[0] = LwpService.currentEngine;
	}

	@Override public final void onCreate (SurfaceHolder surfaceHolder)
	{
		super.onCreate(surfaceHolder);
	}

	@Override public final void a()
	{
		super.a();
		if (LwpService.lifecycleHolder.lifecycle != null) LwpService.lifecycleHolder.lifecycle.onResume();
	}

	@Override public final void b()
	{
		// Pause is forwarded before super.b() while resume follows super.a(), so the lifecycle
		// hears them in mirrored order.
		if (LwpService.lifecycleHolder.lifecycle != null) LwpService.lifecycleHolder.lifecycle.onPause();
		super.b();
	}
}
