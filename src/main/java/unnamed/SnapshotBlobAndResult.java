/*
 * Immutable pair of a snapshot blob and a CompactFlags value with value-style equals, hashCode and
 * toString.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpf;

public final class SnapshotBlobAndResult {
    public SnapshotBlobAndResult(
            zzpf snapshotBlob,
            CompactFlags snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    public final zzpf snapshotBlob;

    public final CompactFlags snapshotResult;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SnapshotBlobAndResult) {
            SnapshotBlobAndResult that = (SnapshotBlobAndResult) other;
            // Both parts are compared by reference, not equals; the blob may be null, in which
            // case both must be null.
            return (this.snapshotBlob == null
                            ? that.snapshotBlob == null
                            : this.snapshotBlob == that.snapshotBlob)
                    && this.snapshotResult == that.snapshotResult;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // hashCode and toString dereference snapshotResult, so it must be non-null; the blob's
        // hash counts as 0 when null.
        int result = 1000003 ^ ((snapshotBlob == null) ? 0 : snapshotBlob.hashCode());
        return 1000003 * result ^ snapshotResult.hashCode();
    }

    @Override
    public final String toString() {
        // The builder is presized from the two parts' text plus the fixed labels, only as a
        // capacity hint.
        return new StringBuilder(String.valueOf(snapshotBlob).length() + 52 + snapshotResult.toString().length())
                .append("SnapshotBlobAndResult{")
                .append("snapshotBlob=")
                .append(String.valueOf(snapshotBlob))
                .append(", snapshotResult=")
                .append(snapshotResult.toString())
                .append('}')
                .toString();
    }
}
