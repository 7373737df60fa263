/*
 * Value provider whose byte type, fixed at construction, picks what get() returns. Most types give
 * a new object of a fixed class; type 9 gives a shared static value, type 6 the int pair (1, 2)
 * and type 1 the device's build host.
 */
package unnamed;

import android.os.Build;

public final class ProviderSwitch implements ValueProvider
{
    public final byte type;
    
    public ProviderSwitch(final byte type) {
        this.type = type;
    }
    
    @Override
    public final Object get() {
        final int type = this.type;
        switch (type) {
            case 9: {
                return dramerex.c54.a;
            }
            case 8: {
                return new dramerex.w4();
            }
            case 7: {
                return new AdsSdkCache();
            }
            case 6: {
                return IntPairs.of(1, 2);
            }
            case 5: {
                return new dramerex.uf1();
            }
            case 4: {
                return new AdsSdkRegistry();
            }
            case 3: {
                return new AdsSdkState();
            }
            case 2: {
                return new AdsSdkConfig();
            }
            case 1: {
                final String host = Build.HOST;
                // The build host is checked for null before it is returned.
                NullChecks.checkNotNull(host);
                return host;
            }
            case 0: {
                return new AdsSdkModule();
            }
            // Any type outside 0 to 9, including negative bytes, gets a new instance of the
            // default class.
            default:
                return new dramerex.wa3();
        }
    }
}
