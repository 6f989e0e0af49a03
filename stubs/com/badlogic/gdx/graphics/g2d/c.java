// Stand-in for the game engine's particle effect pool: hands out fresh copies of one effect.
package com.badlogic.gdx.graphics.g2d;

public final class c {
	final b effect;

	public c(b effect) { this.effect = effect; }

	/**
	 * Always a new copy; libGDX reuses freed effects from its pool.
	 */
	public b b() { return new b(effect); }
}
