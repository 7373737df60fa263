/*
 * Holds a log tag built by TagUtil and a one-hour timeout of 60 × 60 × 1000 = 3,600,000
 * milliseconds.
 */
package unnamed;

public abstract class UnfinishedWorkConfig {
  public static final String tag = TagUtil.create("UnfinishedWorkListener");
  public static final int timeoutMillis = 60 * 60 * 1000;
}
