// Stand-in for the Play services field-4 item of jm (class not in this repo).
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class jw implements Parcelable {
    public static final Parcelable.Creator<jw> d = new Parcelable.Creator<jw>() {
        @Override
        public jw createFromParcel(Parcel parcel) {
            return new jw(parcel.readString());
        }

        @Override
        public jw[] newArray(int size) {
            return new jw[size];
        }
    };

    public final String a;

    public jw(String a) {
        this.a = a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(a);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof jw && Objects.equals(a, ((jw) other).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
