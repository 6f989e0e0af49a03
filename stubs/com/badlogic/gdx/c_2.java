// Stand-in for the game engine's application listener (scrambled name kept).
package com.badlogic.gdx;

public interface c_2 {
	/** Create, once the surface has a size. */
	void a();

	/** Resize. */
	void a(int width, int height);

	/** Render one frame. */
	void b();
}
