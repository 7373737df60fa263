// Stand-in for a Play Games v2 SDK internal (play-services-games-v2 is not served), under the
// renamed name the tree uses; only the members called.
// A games API call, picked by kind; the caller never reaches a service here.
package unnamed;

public final class SdkInitCallback {
    public final byte kind;

    public SdkInitCallback(byte kind) {
        this.kind = kind;
    }
}
