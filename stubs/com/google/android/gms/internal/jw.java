// Stand-in for the Play services field-4 item of jm: the same small parcelable as js.
package com.google.android.gms.internal;

import android.os.Parcelable;

public final class jw {
    public static final Parcelable.Creator<js> d = js.bw;
}
