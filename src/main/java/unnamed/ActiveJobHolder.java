/*
 * JobState that wraps a fixed job handle and always reports isActive as false.
 */
package unnamed;

public final class ActiveJobHolder implements JobState {
    public final JobHandle job;

    public ActiveJobHolder(JobHandle job) {
        this.job = job;
    }

    @Override
    public final JobHandle getJob() {
        return this.job;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
