/*
 * Parcelable coordinate pair stored as floats. The public constructor rejects a latitude outside
 * -90..90 or a longitude outside -180..180. The parcel constructor reads the two floats back in
 * the order writeToParcel writes them, without re-checking the ranges. Equality compares both
 * floats with ==, and hashCode combines their Float hashes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements MetadataEntry
{
	public static final Parcelable.Creator<LatLng> CREATOR = new IndexedCreator((byte) 12);
	public final float latitude;
	public final float longitude;
	
	public LatLng(float latitude, float longitude) {
		// NaN fails every comparison, so a NaN coordinate is rejected too.
		Checks.checkArgument("Invalid latitude or longitude", latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f);
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public final int describeContents() {
		return 0;
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && LatLng.class == other.getClass()) {
			LatLng location = (LatLng)other;
			return latitude == location.latitude && longitude == location.longitude;
		} else {
			return false;
		}
	}

	public final int hashCode() {
		// Equals (17 * 31 + hash(latitude)) * 31 + hash(longitude), since 527 = 17 * 31.
		return ((Float.valueOf(latitude).hashCode() + 527) * 31) + Float.valueOf(longitude).hashCode();
	}

	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("xyz: latitude=");
		builder.append(latitude);
		builder.append(", longitude=");
		builder.append(longitude);
		return builder.toString();
	}

	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeFloat(latitude);
		parcel.writeFloat(longitude);
	}

	/**
	 * Must read latitude then longitude, matching writeToParcel.
	 */
	public LatLng(Parcel parcel) {
		latitude = parcel.readFloat();
		longitude = parcel.readFloat();
	}
}
