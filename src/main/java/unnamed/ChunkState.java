/*
 * Plain mutable holder of sizes, indices, flags, a head node, an optional lookup table and an
 * entry list; it enforces no rules itself.
 */
package unnamed;

import java.util.ArrayList;

public final class ChunkState {
  public int size = 0;
  public boolean sorted = false;
  public int readIndex;
  public int writeIndex;
  public int markIndex;
  public int limit;
  public boolean closed;
  public ChunkNode head;
  public int[] lookupTable = null;
  public int pendingCount;
  public final ArrayList entries = new ArrayList<>();

}
