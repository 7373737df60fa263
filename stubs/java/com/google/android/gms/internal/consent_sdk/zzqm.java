// Stand-in for the UMP consent SDK's shaded GeneratedMessageLite (the SDK is not served; none of
// its messages exists here): j gives a message class's default instance, g runs one of its
// message operations. With no message classes, both refuse.
package com.google.android.gms.internal.consent_sdk;

public abstract class zzqm {
    public static zzqm j(Class<? extends zzqm> cls) {
        throw new IllegalStateException("Unable to get default instance for: " + cls.getName());
    }

    public abstract Object g(int method);
}
