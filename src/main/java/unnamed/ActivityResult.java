/*
 * Holds an activity result code and an optional Intent so the pair can be sent through a Parcel.
 * writeToParcel lays out the code, then a 0 or 1 presence flag, then the Intent's own data only
 * when the flag is 1, so anything reading the parcel must take them in that order. toString spells
 * out the two standard result codes by name.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR;
    public final Intent data;
    public final int resultCode;

    static {
        // The shared factory type chooses its behaviour from the byte argument, here 1.
        CREATOR = new CreatorFactory((byte)1);
    }

    public ActivityResult(final Intent data, final int resultCode) {
        super();
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        String s = null;
        // -1 and 0 are the platform's RESULT_OK and RESULT_CANCELED; any other code, such as 5, is
        // printed as its number.
        switch (this.resultCode) {
            default:
                s = String.valueOf(this.resultCode);
                break;
            case -1:
                s = "RESULT_OK";
                break;
            case 0:
                s = "RESULT_CANCELED";
                break;
        }
        sb.append(s);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The call only forces an early NullPointerException when the parcel is null.
        parcel.getClass();
        parcel.writeInt(this.resultCode);
        final Intent data = this.data;
        // Flag 1 is followed by the Intent's parcel data and flag 0 by nothing, so a null Intent
        // still costs one int.
        parcel.writeInt((int)((data == null) ? 0 : 1));
        if (data != null) {
            data.writeToParcel(parcel, n);
        }
    }
}
