/*
 * Creates semaphore settings and marker objects once when the class initializes. Two integers come
 * from ComparatorUtils.systemProp with the named kotlinx.coroutines system properties, with 100
 * and 16 passed first. Four separate marker instances are labeled PERMIT, TAKEN, BROKEN and
 * CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES;
    public static final PlayCoreRemoteCall PERMIT;
    public static final PlayCoreRemoteCall TAKEN;
    public static final PlayCoreRemoteCall BROKEN;
    public static final PlayCoreRemoteCall CANCELLED;
    public static final int SEGMENT_SIZE;
    
    static {
        MAX_SPIN_CYCLES = ComparatorUtils.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        PERMIT = new PlayCoreRemoteCall("PERMIT", (byte)0);
        TAKEN = new PlayCoreRemoteCall("TAKEN", (byte)0);
        BROKEN = new PlayCoreRemoteCall("BROKEN", (byte)0);
        CANCELLED = new PlayCoreRemoteCall("CANCELLED", (byte)0);
        SEGMENT_SIZE = ComparatorUtils.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
