// Stand-in for the game engine's texture region.
package com.badlogic.gdx.graphics.g2d;

public final class s {
	public final com.badlogic.gdx.graphics.n texture;

	public s(com.badlogic.gdx.graphics.n texture) { this.texture = texture; }
}
