package unnamed;

/** How a dialog went away: dismissed (closed by its own action) or canceled by the user. */
public enum DismissReason {
    Dismissed,
    Canceled
}
