// Stand-in for the game engine's mesh: holds vertices and indices; drawing draws nothing.
package com.badlogic.gdx.graphics;

public final class Mesh {
	public final float[] vertices;
	public final short[] indices;

	public Mesh(float[] vertices, short[] indices) {
		this.vertices = vertices;
		this.indices = indices;
	}

	/** Draws with the shader as the given primitive. */
	public void a(com.badlogic.gdx.graphics.glutils.m shader, int primitive) {}
}
