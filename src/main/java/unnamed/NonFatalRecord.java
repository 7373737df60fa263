package unnamed;

/** A non-fatal exception CrashlyticsLogger holds until collection is on. */
public final class NonFatalRecord {
    public final Throwable throwable;

    public NonFatalRecord(Throwable throwable) {
        this.throwable = throwable;
    }
}
