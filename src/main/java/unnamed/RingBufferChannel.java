package unnamed;

/** Ring-buffer backed holder whose newest value can be increased. */
public final class RingBufferChannel extends RingBufferFlow implements StateSource {

  public final void increment(int element) {
    synchronized (this) {
      Object[] objArr = this.buffer;

      long tail = this.replayIndex +
              ((int) (headIndex() + this.bufferSize
                      - this.replayIndex));

      // The newest element sits just before the tail.
      long index = (tail - 1) & ((objArr.length - 1));

      Object obj = objArr[(int) index];
      int updated = ((Number) obj).intValue() + element;
      offer(updated);
    }
  }

  public RingBufferChannel(int replay, int capacity, OverflowPolicy overflow) {
    super(replay, capacity, overflow);
  }
}
