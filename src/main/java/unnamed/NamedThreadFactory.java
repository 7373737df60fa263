package unnamed;

import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.measurement.internal.zzli;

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

    public NamedThreadFactory(zzez zzezVar) {
        this.kind = (byte) 0;
        this.factory = Executors.defaultThreadFactory();
    }

    public NamedThreadFactory(zzli zzliVar) {
        this.kind = (byte) 1;
        this.factory = Executors.defaultThreadFactory();
    }
}
