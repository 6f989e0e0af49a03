// Stand-in for the game engine's scene action: runs over the frame deltas it is given.
package com.badlogic.gdx.f.a;

public abstract class Action {
	public Actor actor;

	/** Advances by delta seconds; true once the action is done. */
	public abstract boolean act(float delta);

	public void restart() {}
}
