// Stand-in for the Facebook SDK (not served here; the app never starts it), under the renamed
// name the tree uses; only the members called.
// ParcelableResourceWithMimeType: a file descriptor or content Uri sent as a request parameter;
// nothing is sent here, so it writes no parcel data.
package com.facebook;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class b0 implements Parcelable {
    public final Parcelable resource;

    public b0(ParcelFileDescriptor fileDescriptor) {
        this.resource = fileDescriptor;
    }

    public b0(Uri uri) {
        this.resource = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
