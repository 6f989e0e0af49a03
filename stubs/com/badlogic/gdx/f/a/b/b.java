// Stand-in for the game engine's image actor.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.n;

/**
 * An image that keeps its texture only for sizing; it draws nothing.
 */
public final class b extends com.badlogic.gdx.f.a.Actor {
	final n texture;

	public b() { texture = null; }

	public b(s region) { texture = region.texture; }

	public b(n texture) { this.texture = texture; }

	/** Origin. */
	public void d(float x, float y) {
		originX = x;
		originY = y;
	}

	/** Scale. */
	public void d(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public float j() { return scaleX; }
	public float k() { return scaleY; }

	/** Size from the texture. */
	public void l() {
		if (texture == null) return;
		width = texture.j();
		height = texture.k();
	}
}
