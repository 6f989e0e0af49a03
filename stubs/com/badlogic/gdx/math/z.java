// Stand-in for the game engine's 3D vector.
package com.badlogic.gdx.math;

public final class z {
	public float x, y, z;

	public z a(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
