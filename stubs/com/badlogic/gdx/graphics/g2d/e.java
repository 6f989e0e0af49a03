// Stand-in for the game engine's particle emitter; the fields keep the scrambled names the app reads.
package com.badlogic.gdx.graphics.g2d;

public final class e {
	/** Attached: particles follow the emitter's moves. */
	public boolean u = true;
	/** Last x and y the emitter was moved to. */
	public float g, h;
	/** Which particles are active. */
	public final boolean[] k;
	public final Particle[] d;
	/** Duration timer and duration, ms. */
	public float t, s;
	/** Delay timer and delay, ms. */
	public float r_2, q;
	/** Active particle count. */
	public int j;
	final float life;

	e(float duration, float delay, int count, float life) {
		s = duration;
		q = delay;
		this.life = life;
		k = new boolean[count];
		d = new Particle[count];
		for (int i = 0; i < count; i++) d[i] = new Particle();
	}

	e(e source) { this(source.s, source.q, source.d.length, source.life); }

	/** Advances the timers: after the delay, particles start over the duration and live for their life. */
	void update(float delta) {
		float ms = delta * 1000;
		if (r_2 < q) {
			r_2 += ms;
			return;
		}
		if (t < s) t += ms;
		int started = (int) Math.ceil(d.length * Math.min(1, t / s));
		j = 0;
		for (int i = 0; i < d.length; i++) {
			Particle particle = d[i];
			if (i < started && !particle.started) {
				particle.started = true;
				particle.life = life;
				particle.a(g - particle.x, h - particle.y);
			} else if (k[i]) {
				particle.life -= ms;
			}
			k[i] = particle.started && particle.life > 0;
			if (k[i]) j++;
		}
	}

	public static final class Particle {
		public float x, y, life;
		boolean started;

		/** Translate. */
		public void a(float dx, float dy) {
			x += dx;
			y += dy;
		}
	}
}
