/*
 * Builds ApiMetadata whose compliance options come from the fixed arguments -1, -1, 0 and true;
 * each call constructs new options.
 */
package com.google.android.gms.internal.identity_credentials;

import android.os.Parcelable;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;

public final class zzh {
    public static ApiMetadata a() {
        int unused = zzf.a;
        Parcelable.Creator<ComplianceOptions> complianceCreator = ComplianceOptions.CREATOR;
        new ComplianceOptions.Builder();
        ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
        Parcelable.Creator<ApiMetadata> metadataCreator = ApiMetadata.CREATOR;
        ApiMetadata.Builder builder = new ApiMetadata.Builder();
        builder.a = options;
        return builder.a();
    }
}
