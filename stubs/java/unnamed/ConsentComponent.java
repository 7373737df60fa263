// Stand-in for the UMP consent SDK's component (not served; the app never builds it): the
// providers DelegatingAdapter's consent graph reads.
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zztg;
import com.google.android.gms.internal.consent_sdk.zzti;

public final class ConsentComponent {
    public zzti instanceFactory;
    public zztg storeProvider;
    public zzap loaderProvider;
    public zztg sharedProvider;
    public zztg contextProvider;
    public zztg resultProvider;
    public Object module;
}
