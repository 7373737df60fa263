// Stand-in for WorkManager 2.10's NetworkRequestConstraintController tracking block (the network
// callbacks that tell a work whether its NetworkRequest is satisfied; the served WorkManager 2.9.1
// tracks network constraints with its own controllers and has no such controller). Nothing in the
// app builds this step (ImportSuspendTask kind 6): it watches no request and closes the
// producer's channel at once, as the block does when there is no request to watch.
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

public final class NetworkRequestConstraintSteps {
    private NetworkRequestConstraintSteps() {
    }

    public static void track(ProducerScope<?> producer, Object constraints, Object controller) {
        producer.getChannel().close(null);
    }
}
