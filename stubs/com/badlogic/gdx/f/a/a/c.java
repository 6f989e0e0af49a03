// Stand-in for the game engine's delay action: done once its duration (1 s unless set) has passed.
package com.badlogic.gdx.f.a.a;

public final class c extends a.Temporal {
	/**
	 * libGDX's delay defaults to zero duration, not one second.
	 */
	public c() { super(1f, null); }

	/** Restart. */
	public void c() { restart(); }
}
