// Stand-in for the Play services item that ll reads and writes (class not in this repo).
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class jm implements Parcelable {
    public static final ll CREATOR = new ll();

    final int b;
    final List<js> c;
    final List<js> d;
    final List<String> e;
    private final String field2;
    private final boolean field3;
    private final String field5;

    jm(int versionCode, List<js> field1, String field2, boolean field3, List<js> field4, String field5,
            List<String> field6) {
        this.b = versionCode;
        this.c = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.d = field4;
        this.field5 = field5;
        this.e = field6;
    }

    public String a() {
        return field2;
    }

    public boolean b() {
        return field3;
    }

    public String c() {
        return field5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ll.a(this, parcel);
    }
}
