/*
 * Holds one Suspendable; BrownBearRenderer's constructor stores itself here.
 */
package com.zaldavia.brownbear;

//Holds lifecycle
public final class LifecycleHolder {
   public Suspendable lifecycle;
}
