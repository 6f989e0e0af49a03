/*
 * Rebuilds a jm object from a Parcel and writes one back, using the same numeric field ids in both
 * directions. createFromParcel loops over tagged entries until the parcel position reaches end.
 * For each entry it dispatches on the header's id, skips ids it does not handle, and finally
 * passes everything to the jm constructor. The static a method writes ids 1 and 1000 before ids 2
 * through 6. The reader does not depend on that order, because it dispatches entry by entry.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ll implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields whose id never appears keep these defaults: 0, false or null.
        int versionCode = 0;
        int end = com.google.android.gms.common.internal.safeparcel.a.a(parcel);
        ArrayList field6List = null;
        String field5String = null;
        boolean field3Flag = false;
        ArrayList field4List = null;
        String field2String = null;
        ArrayList field1List = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; for example 65535 & 0x00040003 = 3,
            // which selects case 3.
            switch (65535 & header) {
                case 1:
                    field1List = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header, js.bw);
                    break;
                case 2:
                    field2String = com.google.android.gms.common.internal.safeparcel.a.l(parcel, header);
                    break;
                case 3:
                    field3Flag = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
                    break;
                case 4:
                    field4List = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header, jw.d);
                    break;
                case 5:
                    field5String = com.google.android.gms.common.internal.safeparcel.a.l(parcel, header);
                    break;
                case 6:
                    field6List = com.google.android.gms.common.internal.safeparcel.a.s(parcel, header);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.e(parcel, header);
                    break;
                // Unknown ids are passed to b with their header instead of ending the read, so
                // entries this reader does not handle are tolerated.
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                    break;
            }
        }
        // Only a loop that stops exactly at end yields an object; a position past end throws the
        // safeparcel b exception with end in its message.
        if (parcel.dataPosition() == end) {
            return new jm(versionCode, field1List, field2String, field3Flag, field4List, field5String, field6List);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new jm[size];
    }

    /**
     * The field ids here must match the cases in createFromParcel; changing one side alone assigns
     * values to the wrong fields on read.
     */
    static void a(jm itemInfo, Parcel parcel) {
        int start = com.google.android.gms.common.internal.safeparcel.c.a(parcel, 20293);
        com.google.android.gms.common.internal.safeparcel.c.b(parcel, 1, itemInfo.c, false);
        com.google.android.gms.common.internal.safeparcel.c.b(parcel, 1000, itemInfo.b);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, itemInfo.a(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 3, itemInfo.b());
        com.google.android.gms.common.internal.safeparcel.c.b(parcel, 4, itemInfo.d, false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 5, itemInfo.c(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 6, itemInfo.e, false);
        // start, the value returned by the opening call, is handed to this closing call, so the
        // two calls must bracket every field write.
        com.google.android.gms.common.internal.safeparcel.c.b(parcel, start);
    }
}
