// Stand-in for the game engine's particle effect: loads the emitters of a .p file (one a line:
// duration ms, delay ms, particles, life ms) and advances them; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class b {
	public final Emitters a = new Emitters();

	public b() {}

	/** A fresh copy, with its timers at the start. */
	b(b source) {
		for (e emitter : source.a.items) a.add(new e(emitter));
	}

	/** Loads the emitters; images would come from dir. */
	public void a(com.badlogic.gdx.c.a file, com.badlogic.gdx.c.a dir) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.a()))) {
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				String[] v = line.split("\\s+");
				// libGDX reads its own multi-line .p format, not this one.
				a.add(new e(Float.parseFloat(v[0]), Float.parseFloat(v[1]), Integer.parseInt(v[2]), Float.parseFloat(v[3])));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Draws, advancing the emitters by delta seconds. */
	public void a(o batch, float delta) {
		for (e emitter : a.items) emitter.update(delta);
	}

	public static final class Emitters {
		final ArrayList<e> items = new ArrayList<e>();
		/** Size. */
		public int b;

		void add(e emitter) {
			items.add(emitter);
			b = items.size();
		}

		public Object a(int index) { return items.get(index); }
	}
}
