package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Threads come from the default factory and are renamed. The constructor argument only selects the
 * name and is not stored.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory factory;
    public final byte kind;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        byte b = this.kind;
        ThreadFactory threadFactory = this.factory;
        // Kind 0 names threads ScionFrontendApi; any other kind names them ScionClientUpload.
        switch (b) {
            case 0:
                thread = threadFactory.newThread(runnable);
                thread.setName("ScionFrontendApi");
                return thread;
            default:
                thread = threadFactory.newThread(runnable);
                thread.setName("ScionClientUpload");
                return thread;
        }
    }

    /**
     * The frontend API's factory (measurement's zzez, package-private in the served library, is
     * the owner passed here).
     */
    public NamedThreadFactory(Object frontendApi) {
        this.kind = (byte) 0;
        this.factory = Executors.defaultThreadFactory();
    }

    /**
     * The client upload's factory (measurement's zzli, package-private in the served library, is
     * the owner passed here; the flag marks this form).
     */
    public NamedThreadFactory(Object clientUpload, boolean upload) {
        this.kind = (byte) 1;
        this.factory = Executors.defaultThreadFactory();
    }
}
