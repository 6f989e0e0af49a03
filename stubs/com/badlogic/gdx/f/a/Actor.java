// Stand-in for the game engine's scene actor: position, size, scale, origin, alpha and actions.
package com.badlogic.gdx.f.a;

import java.util.ArrayList;

public class Actor {
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, alpha = 1;
	public final ArrayList<Action> actions = new ArrayList<Action>();

	/** Adds an action. */
	public void a(Action action) {
		action.actor = this;
		actions.add(action);
	}

	/** Acts: runs the actions, dropping those that are done. */
	public void a(float delta) {
		for (Action action : new ArrayList<Action>(actions)) {
			// Unlike libGDX, a finished action keeps its actor.
			if (action.act(delta)) actions.remove(action);
		}
	}

	/** Position. */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Clears the actions. */
	public void b() { actions.clear(); }

	/** Clears the actor. */
	public void c() { actions.clear(); }

	public float e() { return x; }
	public float f() { return y; }
	public float g() { return width; }
	public float h() { return height; }
}
