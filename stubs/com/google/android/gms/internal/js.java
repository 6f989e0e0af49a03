// Stand-in for the small Play services parcelable in jm's fields 1 and 4 (class not in this repo).
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class js implements Parcelable {
    public static final Parcelable.Creator<js> bw = new Parcelable.Creator<js>() {
        @Override
        public js createFromParcel(Parcel parcel) {
            return new js(parcel.readString());
        }

        @Override
        public js[] newArray(int size) {
            return new js[size];
        }
    };

    public final String a;

    public js(String a) {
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
        return other instanceof js && Objects.equals(a, ((js) other).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
