/*
 * Enumerates exactly two states, GRANTED and DENIED, with nothing else.
 */
package unnamed;

public enum PermissionState {
    GRANTED,
    DENIED
}
