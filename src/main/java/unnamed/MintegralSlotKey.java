/*
 * Value key made of two strings. equals compares both through ObjectUtils.areEqual, hashCode
 * combines them, and toString prints both fields. Equal keys give equal hashes, so it can be used
 * as a map key.
 */
package unnamed;

public final class MintegralSlotKey {
    public final String adUnitId;
    public final String placementId;

    public MintegralSlotKey(String adUnitId, String placementId) {
        this.adUnitId = adUnitId;
        this.placementId = placementId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MintegralSlotKey)) return false;
        MintegralSlotKey that = (MintegralSlotKey) other;
        if (!ObjectUtils.areEqual(this.adUnitId, that.adUnitId)) return false;
        return ObjectUtils.areEqual(this.placementId, that.placementId);
    }

    @Override
    public final int hashCode() {
        // Example: hash is 31 times adUnitId's hash plus placementId's hash, the same pattern as
        // Objects.hash apart from the seed.
        return this.placementId.hashCode() + (this.adUnitId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return MessageFormatter.concat("MintegralSlotIdentifier(adUnitId=", this.adUnitId, ", placementId=", this.placementId, ")");
    }
}
