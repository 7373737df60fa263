/*
 * Two shared PlayCoreRemoteCall markers, labelled NULL and UNINITIALIZED.
 */
package unnamed;

public abstract class SentinelValues {
    public static final PlayCoreRemoteCall NULL_MARKER = new PlayCoreRemoteCall("NULL", (byte) 0);
    public static final PlayCoreRemoteCall UNINITIALIZED_MARKER = new PlayCoreRemoteCall("UNINITIALIZED", (byte) 0);
}
