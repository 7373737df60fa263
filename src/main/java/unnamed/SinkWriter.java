/*
 * Forwards field writes to a sink opened from the given streaming sink for a url, checking that
 * the writer is open before each write or flush. close closes the sink and then marks the writer
 * closed.
 */
package unnamed;

import java.io.IOException;

public final class SinkWriter extends SinkWriterBase {
  public final Sink sink;

  public SinkWriter(StreamingSink streamingSink, String url) {
    super(streamingSink, url);
    streamingSink.getClass();
    url.getClass();
    sink = streamingSink.openSink(url);
  }

  @Override
  public final void writeFixed32(int fieldNumber) {
    ensureOpen();
    sink.writeFixed32(fieldNumber);
  }

  @Override
  public final void writeBytes(int fieldNumber, byte[] buffer) {
    ensureOpen();
    sink.writeBytes(fieldNumber, buffer);
  }

  @Override
  public final void close() throws IOException {
    sink.close();
    closed = true;
  }

  @Override
  public final boolean tryFlush() {
    ensureOpen();
    // Flushing runs the sink's statement and always reports false.
    sink.statement.execute();
    return false;
  }

  @Override
  public final void writeFixed64(int fieldNumber, long value) {
    ensureOpen();
    sink.writeFixed64(fieldNumber, value);
  }

  @Override
  public final void writeString(int fieldNumber, String text) {
    // Null text is rejected before the open check.
    text.getClass();
    ensureOpen();
    sink.writeString(fieldNumber, text);
  }
}
