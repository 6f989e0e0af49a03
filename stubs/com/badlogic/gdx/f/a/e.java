// Stand-in for the game engine's scene group: an actor with children.
package com.badlogic.gdx.f.a;

import java.util.ArrayList;

public class e extends Actor {
	public final ArrayList<Actor> children = new ArrayList<Actor>();

	/** Adds a child. */
	public void b(Actor actor) { children.add(actor); }

	/** Clears the actions and the children. */
	@Override
	public void c() {
		super.c();
		children.clear();
	}

	/** Size. */
	public void c(float width, float height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		for (Actor child : new ArrayList<Actor>(children)) child.a(delta);
	}
}
