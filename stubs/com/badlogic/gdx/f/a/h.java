// Stand-in for the game engine's stage: a root group acted each frame; it draws nothing.
package com.badlogic.gdx.f.a;

public final class h {
	public final e root = new e();
	final Viewport viewport = new Viewport();

	/** Adds an actor. */
	public void a(Actor actor) { root.b(actor); }

	/** Acts every actor. */
	public void a(float delta) { root.a(delta); }

	/** Draw. */
	public void a() {}

	/** Clears the stage. */
	public void c() { root.c(); }

	/** Drops touch focus; this stage keeps none. */
	public void d() {}

	public Viewport e() { return viewport; }

	public static final class Viewport {
		public float worldWidth, worldHeight;
		public int screenWidth, screenHeight;

		/** World size. */
		public void a(float width, float height) {
			worldWidth = width;
			worldHeight = height;
		}

		/** Screen size. */
		public void a(int width, int height) {
			screenWidth = width;
			screenHeight = height;
		}
	}
}
