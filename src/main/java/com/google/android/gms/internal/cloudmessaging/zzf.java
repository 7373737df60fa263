/*
 * Binder stub that receives a registration callback. For transaction code 1 it unpacks, in order,
 * an optional Status, a result string and optional ApiMetadata, and it rejects the parcel if any
 * bytes remain. It then hands the status and result to TaskUtil with the callback's task
 * completion source. Other codes return false, so the caller treats them as unhandled.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

import unnamed.ResultCallback;
import unnamed.HashCombiner;

public abstract class zzf extends zzb implements zzg {
    public zzf() {
        attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
    }

    @Override
    public final boolean a(Parcel data, int code) {
        if (code == 1) {
            int unused = zzc.a;
            Status status;
            // A leading int of 0 marks an absent Status; any other value means a Status follows.
            if (data.readInt() == 0) {
                status = null;
            } else {
                status = (Status)Status.CREATOR.createFromParcel(data);
            }

            final String result = data.readString();
            Parcelable.Creator<ApiMetadata> metadataCreator = ApiMetadata.CREATOR;
            ApiMetadata metadata = data.readInt() != 0 ? metadataCreator.createFromParcel(data) : null;
            int dataAvail = data.dataAvail();
            if (dataAvail > 0) {
                // 45 is the length of the message prefix, plus the digits of the count; for
                // example, 12 unread bytes gives 47.
                int capacity = String.valueOf(dataAvail).length() + 45;
                String message = HashCombiner.appendAndBuild(new StringBuilder(capacity), "Parcel data not fully consumed, unread size: ", dataAvail);
                throw new BadParcelableException(message);
            }
            // The cast requires the concrete subclass to be a ResultCallback; metadata is read but
            // not passed on.
            TaskUtil.a(status, result, ((ResultCallback) this).taskCompletionSource);
            return true;
        } else {
            return false;
        }
    }
}
