/*
 * Checks a jm built from fixed values against ll. After ll.a and a rewind, createFromParcel must
 * return equal fields. A parcel assembled by hand through calls on c must still read back with b
 * as 3 and a() null. Setting the int at offset 4 to 4 or to 100000 must make reading throw b.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class llTest {

    private static jm item() {
        return new jm(3, Arrays.asList(new js("x"), new js("y")), "two", true,
                List.of(new js("w")), "five", List.of("s1", "s2"));
    }

    @Test
    public void roundTripsAndSkipsUnknownField() {
        jm item = item();
        Parcel parcel = Parcel.obtain();
        ll.a(item, parcel);
        // Reading starts at the current data position, which sits after the written data until it
        // is moved back to 0.
        parcel.setDataPosition(0);
        jm back = (jm) new ll().createFromParcel(parcel);
        assertEquals(3, back.b);
        assertEquals(item.c, back.c);
        assertEquals("two", back.a());
        assertTrue(back.b());
        assertEquals(item.d, back.d);
        assertEquals("five", back.c());
        assertEquals(item.e, back.e);

        Parcel extra = Parcel.obtain();
        int start = c.a(extra, 20293);
        c.a(extra, 7, "unknown", false);
        c.b(extra, 1000, 3);
        c.b(extra, start);
        extra.setDataPosition(0);
        back = (jm) new ll().createFromParcel(extra);
        assertEquals(3, back.b);
        assertNull(back.a());
        parcel.recycle();
        extra.recycle();
    }

    @Test
    public void refusesWrongBlockSize() {
        for (int size : new int[] {4, 100000}) {
            Parcel parcel = Parcel.obtain();
            ll.a(item(), parcel);
            // Overwrites one int at byte offset 4 and leaves the rest of the written stream as it
            // was.
            parcel.setDataPosition(4);
            parcel.writeInt(size);
            parcel.setDataPosition(0);
            assertThrows(b.class, () -> new ll().createFromParcel(parcel));
            // Each pass obtains and recycles its own parcel.
            parcel.recycle();
        }
    }
}
