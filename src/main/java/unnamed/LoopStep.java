package unnamed;

/**
 * One step shown in the lesson's loop editor: the index of the lesson note it starts at.
 */
public final class LoopStep {
    public final int step;

    public LoopStep(int step) {
        this.step = step;
    }
}
