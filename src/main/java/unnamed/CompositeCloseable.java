/*
 * Closes two resources as one, first then second; the finally block runs the second close even
 * when the first throws, and that exception then propagates.
 */
package unnamed;

public final class CompositeCloseable extends CloseableResource {

    public final CloseableResource first;

    public final CloseableResource second;

    public CompositeCloseable(CloseableResource first, CloseableResource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void close() {
        CloseableResource last = this.second;
        try {
            this.first.close();
        } finally {
            last.close();
        }
    }
}
