/*
 * Holds a constant 0 and creates one zzat instance when the class initializes.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzat;

public abstract class ConsentConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new zzat();
    }
}
