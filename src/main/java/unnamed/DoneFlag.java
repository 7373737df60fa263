package unnamed;

/**
 * Set once a count-in has finished and its end was handled, so the end is handled only once.
 */
public final class DoneFlag {
    public boolean done;
}
