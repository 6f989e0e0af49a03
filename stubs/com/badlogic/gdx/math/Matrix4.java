// Stand-in for the game engine's 4x4 matrix (column-major values).
package com.badlogic.gdx.math;

public final class Matrix4 {
	public final float[] val = new float[16];

	public Matrix4 a(float[] values) {
		System.arraycopy(values, 0, val, 0, 16);
		return this;
	}
}
