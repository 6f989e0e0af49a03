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
		if (isPreview()) LwpService.targets[1] = LwpService.currentTarget;
		else LwpService.targets[0] = LwpService.currentTarget;
	}

	@Override public final void onCreate (SurfaceHolder surfaceHolder)
	{
		super.onCreate(surfaceHolder);
	}

	@Override public final void a()
	{
		super.a();
		if (LwpService.controller.lifecycle != null) LwpService.controller.lifecycle.e();
	}

	@Override public final void b()
	{
		if (LwpService.controller.lifecycle != null) LwpService.controller.lifecycle.d();
		super.b();
	}
}
