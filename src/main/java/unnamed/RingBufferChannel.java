package unnamed;

import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Ring-buffer backed holder whose newest value can be increased (kotlinx coroutines'
 * SubscriptionCountStateFlow over its SharedFlowImpl; the buffer's fields are private there, so
 * the newest element is read from the replay cache).
 */
public final class RingBufferChannel extends SharedFlowImpl implements StateFlow {
  public final void increment(int element) {
    synchronized (this) {
      // The newest element sits just before the tail.
      List replay = getReplayCache();

      Object obj = replay.get(replay.size() - 1);
      int updated = ((Number) obj).intValue() + element;
      tryEmit(updated);
    }
  }

  /** The newest value. */
  @Override
  public final Object getValue() {
    synchronized (this) {
      List replay = getReplayCache();
      return replay.get(replay.size() - 1);
    }
  }

  public RingBufferChannel(int replay, int capacity, BufferOverflow overflow) {
    super(replay, capacity, overflow);
  }
}
