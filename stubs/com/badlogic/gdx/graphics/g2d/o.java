// Stand-in for the game engine's sprite batch: keeps its projection size; draws nothing.
package com.badlogic.gdx.graphics.g2d;

public final class o {
	public final Projection a = new Projection();

	/** Begin. */
	public void a() {}

	/** End. */
	public void c() {}

	public static final class Projection {
		public float width, height;

		public void a(float width, float height) {
			this.width = width;
			this.height = height;
		}
	}
}
