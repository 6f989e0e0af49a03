/*
 * Holds per-instance Context, Handler, ExecutorService and three maps, plus a static object and
 * set shared across all instances.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.hx;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager {
    /**
     * Static and final, so every instance sees this one object.
     */
    static final Object a = new Object();
    static HashSet b = new HashSet();
    Context c;
    Handler d;
    ExecutorService e;
    b f;
    hx g;
    Map h;
    Map i;
    Map j;
}
