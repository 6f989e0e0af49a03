// Stand-in for the game engine's texture: reads the image's real size from its file; binds nothing.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class n {
	final int width, height;
	public o minFilter, magFilter;

	public n(com.badlogic.gdx.c.a file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = file.a()) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		width = options.outWidth;
		height = options.outHeight;
	}

	public int j() { return width; }
	public int k() { return height; }

	/** Filter. */
	public void a(o min, o mag) {
		// Recorded only; libGDX also applies them in GL.
		minFilter = min;
		magFilter = mag;
	}

	/** Bind to a texture unit. */
	public void a(int unit) {}
}
