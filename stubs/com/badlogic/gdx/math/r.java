// Stand-in for the game engine's random helpers.
package com.badlogic.gdx.math;

import java.util.Random;

public final class r {
	static final Random random = new Random();

	/** A random float between min and max. */
	public static float a(float min, float max) { return min + random.nextFloat() * (max - min); }

	/** A random int from 0 to range, both included. */
	public static int a(int range) { return random.nextInt(range + 1); }
}
