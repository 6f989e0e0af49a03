// Stand-in for Play services' SafeParcel writer (not served by any registry): writes the fields ll uses.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class c {

    private c() {
    }

    // Header with the size in the high 16 bits, for fixed-size fields.
    private static void header(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    // A null value writes nothing, or an empty field when writeNull.
    private static boolean isNull(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value == null && writeNull) {
            header(parcel, id, 0);
        }
        return value == null;
    }

    // Opens a block or variable field: 0xFFFF header, placeholder size; returns the start of the data.
    public static int a(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Closes what a(Parcel, int) opened, filling in the size.
    public static void b(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void b(Parcel parcel, int id, int value) {
        header(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void a(Parcel parcel, int id, boolean value) {
        header(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (isNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = a(parcel, id);
        parcel.writeString(value);
        b(parcel, start);
    }

    public static void a(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (isNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = a(parcel, id);
        parcel.writeStringList(value);
        b(parcel, start);
    }

    public static <T extends Parcelable> void b(Parcel parcel, int id, List<T> value, boolean writeNull) {
        if (isNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = a(parcel, id);
        parcel.writeInt(value.size());
        for (T item : value) {
            if (item == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                item.writeToParcel(parcel, 0);
            }
        }
        b(parcel, start);
    }
}
