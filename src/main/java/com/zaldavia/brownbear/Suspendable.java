/*
 * Pause and resume hooks; BrownBearRenderer uses them for its accelerometer listener.
 */
package com.zaldavia.brownbear;

public interface Suspendable {
  void onPause();
  void onResume();
}
