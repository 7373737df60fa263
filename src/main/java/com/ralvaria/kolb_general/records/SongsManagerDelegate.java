/*
 * Host callbacks SongsManager uses for header refresh, stopping and progress updates.
 */
package com.ralvaria.kolb_general.records;

public interface SongsManagerDelegate {
  void refreshHeader(boolean sync);
  boolean stop(boolean force);
  void updateProgress(float percent);
}
