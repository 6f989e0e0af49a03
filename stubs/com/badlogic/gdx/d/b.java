// Stand-in for the game engine's gesture listener (scrambled names kept).
package com.badlogic.gdx.d;

public interface b {
	/** Touch down. */
	boolean a(float x, float y, int pointer, int button);

	/** Pan (drag) by deltaX, deltaY. */
	boolean a(float x, float y, float deltaX, float deltaY);

	/** The gesture ended at x. */
	boolean a(float x);
}
