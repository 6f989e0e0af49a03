// Stand-in for the game engine's file handle: a file in this app's assets.
package com.badlogic.gdx.c;

import java.io.IOException;
import java.io.InputStream;

public class a {
	public final String path;

	public a(String path) { this.path = path; }

	public InputStream a() {
		try {
			return com.badlogic.gdx.g.e.context.getAssets().open(path);
		} catch (IOException e) {
			throw new RuntimeException("Can't open " + path, e);
		}
	}
}
