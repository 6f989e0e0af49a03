// Stand-in for the game engine's gesture detector: turns touch events into gesture listener calls.
package com.badlogic.gdx.d;

import android.view.MotionEvent;

public final class a {
	final b listener;
	float lastX, lastY;

	public a(b listener) { this.listener = listener; }

	public void onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			listener.a(x, y, event.getPointerId(0), 0);
			break;
		case MotionEvent.ACTION_MOVE:
			// No tap square; libGDX waits before panning.
			listener.a(x, y, x - lastX, y - lastY);
			break;
		case MotionEvent.ACTION_UP:
			listener.a(x);
			break;
		}
		lastX = x;
		lastY = y;
	}
}
