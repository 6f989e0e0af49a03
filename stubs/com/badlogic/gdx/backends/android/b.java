// Stand-in for the game engine's Android application configuration (scrambled field names kept;
// the stand-ins read none of them).
package com.badlogic.gdx.backends.android;

public final class b {
	public boolean h, i, p;
}
