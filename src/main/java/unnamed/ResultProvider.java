package unnamed;

public interface ResultProvider {
    /**
     * Starts work and returns its pending result.
     */
    PendingResult call();
}
