// Stand-in for the game engine's interpolations (scrambled names kept).
package com.badlogic.gdx.math;

public abstract class b {
	/** Smooth step: slow in, slow out. */
	public static final b q = new b() {
		public float a(float t) { return t * t * (3 - 2 * t); }
	};

	/** Fast in, slow out. */
	public static final b w = new b() {
		public float a(float t) { return 1 - (1 - t) * (1 - t); }
	};

	/** Maps progress 0..1 to progress 0..1. */
	public abstract float a(float t);
}
