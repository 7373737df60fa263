/*
 * Closing delegates to the object that closeableProvider.get() returns, cast to LogStorageHolder;
 * the other fields play no part in close.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableHolder implements Closeable {
    public InstanceProvider handle;

    public InstanceProvider closeableProvider;

    public InstanceProvider primarySource;

    public InstanceProvider secondarySource;

    public AppComponent component;

    public TimerHandle resource;

    @Override
    public final void close() {
        ((LogStorageHolder) closeableProvider.get()).close();
    }

}
