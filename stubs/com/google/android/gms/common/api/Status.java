// Stand-in for Play services' Status: a Parcelable result code (0 = success).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Status k = new Status(0);
    public static final Status m = new Status(8);

    public final int b;

    public Status(int code) {
        b = code;
    }

    public boolean R0() {
        return b <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + b + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the code is parcelled, whereas Play services' Status also carries a message and a
        // resolution intent.
        out.writeInt(b);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
