// Stand-in for the game engine's global services (graphics, audio, input, files, GL), kept under
// the scrambled names the app calls. It draws nothing: the GL calls are no-ops.
package com.badlogic.gdx;

import android.content.Context;
import android.util.DisplayMetrics;

public final class g {
	public static Graphics b;
	public static Audio c;
	public static Input d;
	public static Files e;
	public static GL g;

	/** Sets up the services for an application that runs in this context, sized to its display. */
	public static void setUp(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		b = new Graphics();
		b.width = metrics.widthPixels;
		b.height = metrics.heightPixels;
		b.density = metrics.density;
		c = new Audio();
		d = new Input();
		e = new Files(context);
		g = new GL();
	}

	public static final class Graphics {
		public int width, height;
		public float delta, density;

		public int a() { return width; }
		public int b() { return height; }
		/** Seconds since the last frame. */
		public float c() { return delta; }
		public float d() { return density; }
	}

	public static final class Audio {
		public com.badlogic.gdx.b.c a(com.badlogic.gdx.c.a file) { return new com.badlogic.gdx.b.c(file); }
	}

	public static final class Input {
		public com.badlogic.gdx.d.a processor;

		public void setInputProcessor(com.badlogic.gdx.d.a processor) { this.processor = processor; }
	}

	public static final class Files {
		public final Context context;

		Files(Context context) { this.context = context; }

		/** An internal (asset) file. */
		public com.badlogic.gdx.c.a a(String path) { return new com.badlogic.gdx.c.a(path); }
	}

	public static final class GL {
		public void glViewport(int x, int y, int width, int height) {}
		public void glClearColor(float r, float g, float b, float a) {}
		public void glClear(int mask) {}
		public void glEnable(int cap) {}
		public void glCullFace(int mode) {}
	}
}
