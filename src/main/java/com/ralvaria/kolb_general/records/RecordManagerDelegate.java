/*
 * Host callbacks RecordManager uses for header refresh, audio resume and stopping.
 */
package com.ralvaria.kolb_general.records;

public interface RecordManagerDelegate {
  void refreshHeader(boolean sync);
  void resumeAudio();
  boolean stop(boolean force);
}
