/*
 * Drives the actors of a BearScene according to a SlideMode, using the minScaledWidth and
 * minScaledHeight of a ScreenLayout as bounds, so that layout must already be computed.
 * animateSlideIn is a single pass over scene.actors. wrapOffscreen counts its calls and relocates
 * only on every 40th. updateEffects appends one pooled effect per enabled call and prunes effects
 * from the caller's list. The three static fields are shared by all callers, so two scenes calling
 * wrapOffscreen advance one common counter.
 */
package com.zaldavia.brownbear;

import com.badlogic.gdx.math.r;

import java.util.ArrayList;

public final class BearAnimator
{
	/**
	 * Scratch references reused by updateEffects; after it returns they still point at the last
	 * pooled effect and the last effect inspected.
	 */
	static com.badlogic.gdx.graphics.g2d.b currentEffect, newEffect;
	/**
	 * Shared call counter for wrapOffscreen, starting at 1; there is one counter for every scene
	 * and mode.
	 */
	static int frameCounter = 1;
	
	/**
	 * Every branch runs the same steps per actor. It computes motionDuration and calls actor.b().
	 * It adds two values built with that duration, one from 0.8f, 0.8f and the actor's own j() and
	 * k(), and one from 0f and 1f. It then passes a pair whose ranges come from the layout minima.
	 * All modes except Stop then add a drift value whose two ranges set its signs.
	 */
	static public void animateSlideIn (BearScene scene, SlideMode slideMode, ScreenLayout layout,
		float motionSpeed, long frameDelay)
	{
		// A null slideMode makes this switch throw NullPointerException; none of the nine
		// SlideMode values reaches the default branch, since each has a case.
		switch (slideMode)
		{
		case Stop:
			for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
			{
				// One motionDuration per actor is computed here and feeds both calls below,
				// keeping their timings equal.
				float motionDuration = r.a(1f, 4f);
				actor.b();
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.8f, 0.8f, motionDuration),
					com.badlogic.gdx.f.a.a.a.b(actor.j(), actor.k(), motionDuration))));
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0f, motionDuration),
					com.badlogic.gdx.f.a.a.a.a(1f, motionDuration))));
				
				// For a layout with minScaledWidth 1080 and minScaledHeight 1920, the pair comes
				// from r.a over 0 to 1080 and 0 to 1920.
				actor.a(r.a(0, layout.minScaledWidth),
					r.a(0, layout.minScaledHeight));
			}
			break;
		case Top:
			for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
			{
				float motionDuration = r.a(1f, 4f);
				actor.b();
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.8f, 0.8f, motionDuration),
					com.badlogic.gdx.f.a.a.a.b(actor.j(), actor.k(), motionDuration))));
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0f, motionDuration),
					com.badlogic.gdx.f.a.a.a.a(1f, motionDuration))));
				
				actor.a(r.a(0, layout.minScaledWidth),
					r.a(0, layout.minScaledHeight));

				// Drift for Top: the second range lies between -2 and -10, always negative, while
				// the first straddles zero. Its duration is frameDelay * motionSpeed / 1000f, so
				// frameDelay 16 and motionSpeed 1.5 give 0.024.
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(r.a(-5f, 5f),
					r.a(-2f, -10f), frameDelay * motionSpeed / 1000f)));
			}
			break;
		case Bottom:
			for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
			{
				float motionDuration = r.a(1f, 4f);
				actor.b();
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.8f, 0.8f, motionDuration),
					com.badlogic.gdx.f.a.a.a.b(actor.j(), actor.k(), motionDuration))));
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0f, motionDuration),
					com.badlogic.gdx.f.a.a.a.a(1f, motionDuration))));
				
				actor.a(r.a(0, layout.minScaledWidth),
					r.a(0, layout.minScaledHeight));

				// Bottom mirrors Top with a positive second range, 2 to 10.
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(r.a(-5f, 5f),
					r.a(2f, 10f), frameDelay * motionSpeed / 1000f)));
			}
			break;
		case Left:
			for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
			{
				float motionDuration = r.a(1f, 4f);
				actor.b();
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.8f, 0.8f, motionDuration),
					com.badlogic.gdx.f.a.a.a.b(actor.j(), actor.k(), motionDuration))));
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0f, motionDuration),
					com.badlogic.gdx.f.a.a.a.a(1f, motionDuration))));

				actor.a(r.a(0, layout.minScaledWidth),
					r.a(0, layout.minScaledHeight));

				// Left and Right move the fixed-sign range to the first value, positive for Left
				// and negative for Right.
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(r.a(2f, 10f),
					r.a(-5f, 5f), frameDelay * motionSpeed / 1000f)));
			}
			break;
		case Right:
			for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
			{
				float motionDuration = r.a(1f, 4f);
				actor.b();
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.8f, 0.8f, motionDuration),
					com.badlogic.gdx.f.a.a.a.b(actor.j(), actor.k(), motionDuration))));
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0f, motionDuration),
					com.badlogic.gdx.f.a.a.a.a(1f, motionDuration))));

				actor.a(r.a(0, layout.minScaledWidth),
					r.a(0, layout.minScaledHeight));

				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(r.a(-2f, -10f),
					r.a(-5f, 5f), frameDelay * motionSpeed / 1000f)));
			}
			break;
		case LeftBottom:
			for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
			{
				float motionDuration = r.a(1f, 4f);
				actor.b();
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.8f, 0.8f, motionDuration),
					com.badlogic.gdx.f.a.a.a.b(actor.j(), actor.k(), motionDuration))));
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0f, motionDuration),
					com.badlogic.gdx.f.a.a.a.a(1f, motionDuration))));

				// Diagonal modes widen the spread by 1.5, so a 1080 by 1920 minimum gives 0 to
				// 1620 and 0 to 2880.
				actor.a(r.a(0, layout.minScaledWidth * 1.5f),
					r.a(0, layout.minScaledHeight * 1.5f));

				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(r.a(2f, 10f),
					r.a(2f, 10f), frameDelay * motionSpeed / 1000f)));
			}
			break;
		case RightBottom:
			for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
			{
				float motionDuration = r.a(1f, 4f);
				actor.b();
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.8f, 0.8f, motionDuration),
					com.badlogic.gdx.f.a.a.a.b(actor.j(), actor.k(), motionDuration))));
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0f, motionDuration),
					com.badlogic.gdx.f.a.a.a.a(1f, motionDuration))));

				actor.a(r.a(-layout.minScaledHeight * 0.5f,
					layout.minScaledWidth), r.a(0, layout.minScaledHeight * 1.5f));

				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(
					r.a(-2f, -10f), r.a(2f, 10f),
					frameDelay * motionSpeed / 1000f)));
			}
			break;		
		case LeftTop:
			for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
			{
				float motionDuration = r.a(1f, 4f);
				actor.b();
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.8f, 0.8f, motionDuration),
					com.badlogic.gdx.f.a.a.a.b(actor.j(), actor.k(), motionDuration))));
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0f, motionDuration),
					com.badlogic.gdx.f.a.a.a.a(1f, motionDuration))));

				actor.a(r.a(0, layout.minScaledWidth * 1.5f),
					r.a(-layout.minScaledHeight * 0.5f, layout.minScaledHeight));

				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(r.a(2f, 10f),
					r.a(-2f, -10f), frameDelay * motionSpeed / 1000f)));
			}
			break;
		case RightTop:
			for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
			{
				float motionDuration = r.a(1f, 4f);
				actor.b();
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.8f, 0.8f, motionDuration),
					com.badlogic.gdx.f.a.a.a.b(actor.j(), actor.k(), motionDuration))));
				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0f, motionDuration),
					com.badlogic.gdx.f.a.a.a.a(1f, motionDuration))));

				actor.a(r.a(-layout.minScaledHeight * 0.5f,
					layout.minScaledWidth), r.a(-layout.minScaledHeight * 0.5f, layout.minScaledHeight));

				actor.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(
					r.a(-2f, -10f), r.a(-2f, -10f),
					frameDelay * motionSpeed / 1000f)));
			}
			break;
		default:
			break;
		}
	}
	
	// Only acts on every 40th call; moves actors that left the screen back to the entry side.
	static public void wrapOffscreen (boolean allowWrap, BearScene scene, ScreenLayout layout,
		float bufferRatio, SlideMode slideMode)
	{
		// With allowWrap false the counter does not advance, so the 40-call count resumes where it
		// stopped.
		if (allowWrap)
		{
			// Calls 1 to 39 only raise the counter from 1 to 40; the next call sees 40, resets it
			// and runs the checks.
			if (frameCounter >= 40)
			{
				frameCounter = 1;
				switch (slideMode)
				{
				// Top tests actor.f() below 0, the sign its drift heads toward, and places the
				// actor past the far side: for a 1920 minScaledHeight the second value comes from
				// 1920 to 2880.
				case Top:
					for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
					{
						if (actor.f() < 0f) actor.a(r.a(0f, layout.minScaledWidth),
							r.a(layout.minScaledHeight, layout.minScaledHeight * 1.5f));
					}
					break;
				case Bottom:
					for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
					{
						// bufferRatio scales the exit threshold: with minScaledHeight 1920 and
						// bufferRatio 1.2, only actors whose f() exceeds 2304 are replaced, into a
						// second range of -960 to 0.
						if (actor.f() > layout.minScaledHeight * bufferRatio) actor.a(r.a(0,
							layout.minScaledWidth), r.a(-layout.minScaledHeight * 0.5f, 0f));
					}
					break;
				case Left:
					for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
					{
						// Left and LeftBottom test actor.e() against the buffered width, while
						// Right and RightBottom test it against 0, matching the sign of their
						// first drift range.
						if (actor.e() > layout.minScaledWidth * bufferRatio) actor.a(r.a
							(-layout.minScaledWidth * 0.5f, 0f), r.a(0, layout.minScaledHeight));
					}
					break;
				case Right:
					for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
					{
						if (actor.e() < 0f) actor.a(r.a(layout.minScaledWidth,
							layout.minScaledWidth * 1.5f),
							r.a(0f, layout.minScaledHeight));
					}
					break;
				case LeftBottom:
					for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
					{
						// LeftBottom relocates to a first value between -minScaledWidth and 0, a
						// full width back rather than the half width used for Left.
						if (actor.e() > layout.minScaledWidth * bufferRatio)
							actor.a(r.a(-layout.minScaledWidth, 0f),
								r.a(-layout.minScaledHeight * 0.5f,
									layout.minScaledHeight * 0.5f));
					}
					break;
				case RightBottom:
					for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
					{
						if (actor.e() < 0f) actor.a(r.a(layout.minScaledWidth,
							layout.minScaledWidth * 2f), r.a(-layout.minScaledHeight * 0.5f,
								layout.minScaledHeight * 0.5f));
					}
					break;
				case LeftTop:
					for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
					{
						if (actor.f() < 0f) actor.a(r.a(-layout.minScaledWidth, 0f),
							r.a(layout.minScaledHeight * 0.5f,
									layout.minScaledHeight * 1.5f));
					}
					break;
				case RightTop:
					for (com.badlogic.gdx.f.a.b.b actor : scene.actors)
					{
						if (actor.f() < 0f) actor.a(
							r.a(layout.minScaledWidth, layout.minScaledWidth * 2f),
								r.a(layout.minScaledHeight * 0.5f,
									layout.minScaledHeight * 1.5f));
					}
					break;
				// Stop lands here and nothing moves, yet the counter was still reset above.
				default:
					break;
				}
			} else frameCounter += 1;
		}
	}

	/**
	 * When enabled, appends one effect from effectPool.b() placed at (x, flippedY), then drops
	 * every effect whose emitters all fail the keep test below. When disabled it neither adds nor
	 * prunes.
	 */
	static public void updateEffects (com.badlogic.gdx.graphics.g2d.c effectPool,
		ArrayList<com.badlogic.gdx.graphics.g2d.b> effects, float x, float y, boolean enabled)
	{
		if (enabled)
		{
			newEffect = effectPool.b();
			// y is taken from the opposite end of g.b.b(): if that returns 1920, a y of 300
			// becomes 1620.
			float flippedY = com.badlogic.gdx.g.b.b() - y;
			for (int emitterIndex = 0; emitterIndex < newEffect.a.b; emitterIndex++)
			{
				com.badlogic.gdx.graphics.g2d.e emitter = (com.badlogic.gdx.graphics.g2d.e) newEffect.a.a(emitterIndex);
				// When emitter.u is set, each entry of emitter.d flagged in emitter.k is shifted
				// by the gap between the new point and the stored g, h, so it keeps its offset;
				// stored (100, 200) and new (130, 180) shift each by (30, -20).
				if (emitter.u)
				{
					float moveDeltaX = x - emitter.g;
					float moveDeltaY = flippedY - emitter.h;
					boolean[] active = emitter.k;
					for (int particleIndex = 0; particleIndex < active.length; particleIndex++)
					{
						if (active[particleIndex]) emitter.d[particleIndex].a(moveDeltaX, moveDeltaY);
					}
				}
				// The stored point is replaced for every emitter, whether or not u was set.
				emitter.g = x;
				emitter.h = flippedY;
			}
			effects.add(newEffect);
			
		    for (int effectIndex = 0; effectIndex < effects.size(); effectIndex++)
		    {
				currentEffect = effects.get(effectIndex);
				boolean remove = true;
				for (int emitterIndex = 0; emitterIndex < currentEffect.a.b; emitterIndex++)
				{
					final com.badlogic.gdx.graphics.g2d.e emitter = (com.badlogic.gdx.graphics.g2d.e) currentEffect.a.a(emitterIndex);
					// Any emitter with t below s, r_2 below q or a nonzero j keeps the whole
					// effect. An effect with no emitters is removed at once, even the one just
					// added.
					if (emitter.t < emitter.s || emitter.r_2 < emitter.q || emitter.j != 0)
					{
						remove = false;
						break;
					}
				}
				// Post-decrement removes at effectIndex, then steps back one so the element
				// shifted into that slot is checked next.
				if (remove) effects.remove(effectIndex--);
		    }
		}
	}
	
}
