package unnamed;

/** Gives each item the weight SwitchComparator sorts by, the higher weight first. */
public interface TaskContinuation {
    int weightOf(Object item);
}
