// Stand-in for the next-gen Google Mobile Ads SDK's Open Measurement attestation mechanism (not
// served here; the app never initializes the SDK), under the renamed name the tree uses.
package dramerex;

import android.content.Context;

public class eu0 {
    public final Context context;

    public eu0(Context context) {
        this.context = context;
    }
}
