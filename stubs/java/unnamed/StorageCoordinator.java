// Stand-in for Firebase transport's WorkInitializer (renamed; the served class keeps its store and
// scheduler private): the event store and the work scheduler that its contexts go to.
package unnamed;

public final class StorageCoordinator {
    public final Object storage;
    public final Object scheduler;

    public StorageCoordinator(Object storage, Object scheduler) {
        this.storage = storage;
        this.scheduler = scheduler;
    }
}
