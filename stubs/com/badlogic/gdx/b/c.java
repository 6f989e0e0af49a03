// Stand-in for the game engine's sound: checks the file is there and counts plays (no audio device).
package com.badlogic.gdx.b;

import java.io.IOException;
import java.io.InputStream;

public final class c {
	public int plays;

	public c(com.badlogic.gdx.c.a file) {
		try (InputStream in = file.a()) {
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Play. */
	public void a() { plays++; }
}
