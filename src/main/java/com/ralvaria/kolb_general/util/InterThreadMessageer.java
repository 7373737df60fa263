/*
 * Wraps a single string message as a Parcelable so it can travel inside a Parcel, for example in a
 * Bundle. The string is the only value written and read, so writeToParcel and the Parcel
 * constructor must keep the same order if fields are added.
 */
package com.ralvaria.kolb_general.util;

import android.os.Parcel;
import android.os.Parcelable;

public class InterThreadMessageer implements Parcelable {
    private String message;
    public InterThreadMessageer(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads back exactly the one string that writeToParcel wrote, and a null message comes back as
     * null.
     */
    protected InterThreadMessageer(Parcel in) {
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires CREATOR to rebuild instances from a Parcel; newArray
     * supplies typed arrays of the given size.
     */
    public static final Creator<InterThreadMessageer> CREATOR = new Creator<InterThreadMessageer>() {
        @Override
        public InterThreadMessageer createFromParcel(Parcel in) {
            return new InterThreadMessageer(in);
        }

        @Override
        public InterThreadMessageer[] newArray(int size) {
            return new InterThreadMessageer[size];
        }
    };
}
