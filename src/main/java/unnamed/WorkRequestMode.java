/*
 * Two-value choice between running a work request as non-expedited and dropping it.
 */
package unnamed;

public enum WorkRequestMode {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST;

    WorkRequestMode() {}
}
