/*
 * Builds one PedalStore from the given source, target and callback and keeps it.
 */
package unnamed;

public final class StreamHolder {
   public final PedalStore store;

   public StreamHolder(StreamSource source, StreamTarget target, StreamCallback callback) {
      store = new PedalStore(source, target, callback, (byte) 10);
   }
}
