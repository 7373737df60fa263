/*
 * Rebuilds ParticipantEntity objects from a parcel. It first calls two static
 * DowngradeableSafeParcel methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.DowngradeableSafeParcel;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.zzb;

public final class ParticipantEntityCreator extends zzb {
    @Override // android.os.Parcelable.Creator
    public final ParticipantEntity createFromParcel(Parcel parcel) {
        Parcelable.Creator<ParticipantEntity> creator = ParticipantEntity.CREATOR;
        DowngradeableSafeParcel.E1();
        DowngradeableSafeParcel.D1();
        // Reading the parcel itself is left to the inherited creator.
        return super.createFromParcel(parcel);
    }
}
