// Stand-in for the game engine's action factory; the actions run over the deltas they are given.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.math.b;

/**
 * Builds actions that advance only by the deltas passed to act; this sequence chains exactly two
 * actions, where the engine's takes any number.
 */
public final class a {
	/** Forever. */
	public static Action a(final Action action) {
		return new Action() {
			public boolean act(float delta) {
				action.actor = actor;
				if (action.act(delta)) action.restart();
				return false;
			}
		};
	}

	/** Sequence. */
	public static Action a(final Action first, final Action second) {
		return new Action() {
			int index;

			public boolean act(float delta) {
				Action current = index == 0 ? first : second;
				current.actor = actor;
				if (current.act(delta)) index++;
				return index > 1;
			}

			public void restart() {
				index = 0;
				first.restart();
				second.restart();
			}
		};
	}

	/** Run. */
	public static Action a(final Runnable runnable) {
		return new Action() {
			public boolean act(float delta) {
				runnable.run();
				return true;
			}
		};
	}

	/** Move by. */
	public static Action a(final float x, final float y, float duration) {
		return new Temporal(duration, null) {
			float done;

			void update(float percent) {
				actor.a(actor.x + x * (percent - done), actor.y + y * (percent - done));
				done = percent;
			}

			void begin() { done = 0; }
		};
	}

	/** Move to. */
	public static Action a(final float x, final float y, float duration, b interpolation) {
		return new Temporal(duration, interpolation) {
			float startX, startY;

			void begin() {
				startX = actor.x;
				startY = actor.y;
			}

			void update(float percent) {
				actor.a(startX + (x - startX) * percent, startY + (y - startY) * percent);
			}
		};
	}

	/** Scale to. */
	public static Action b(final float x, final float y, float duration) {
		return new Temporal(duration, null) {
			float startX, startY;

			void begin() {
				startX = actor.scaleX;
				startY = actor.scaleY;
			}

			void update(float percent) {
				actor.scaleX = startX + (x - startX) * percent;
				actor.scaleY = startY + (y - startY) * percent;
			}
		};
	}

	/** Fade to alpha. */
	public static Action a(final float alpha, float duration) {
		return new Temporal(duration, null) {
			float start;

			void begin() { start = actor.alpha; }

			void update(float percent) { actor.alpha = start + (alpha - start) * percent; }
		};
	}

	/** A new action of that class. */
	public static Action a(Class<? extends Action> type) {
		try {
			// Each call makes a new instance by reflection and needs a no-argument constructor,
			// unlike the engine, which takes the action from a pool.
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type.getName(), e);
		}
	}

	/** An action that runs for a duration. */
	public abstract static class Temporal extends Action {
		public float duration, time;
		final b interpolation;
		boolean began;

		Temporal(float duration, b interpolation) {
			this.duration = duration;
			this.interpolation = interpolation;
		}

		void begin() {}

		void update(float percent) {}

		public boolean act(float delta) {
			if (!began) {
				begin();
				began = true;
			}
			time += delta;
			boolean finished = time >= duration;
			float percent = finished ? 1 : time / duration;
			update(interpolation == null ? percent : interpolation.a(percent));
			return finished;
		}

		public void restart() {
			time = 0;
			began = false;
		}
	}
}
