/*
 * Two backoff strategies, exponential or linear, as a plain enum.
 */
package unnamed;

public enum BackoffType {
    EXPONENTIAL,
    LINEAR
}
