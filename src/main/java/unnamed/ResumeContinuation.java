/*
 * Continuation that stores the resumed value, sets label's sign bit and re-enters owner.execute,
 * returning its result unchanged.
 */
package unnamed;

public final class ResumeContinuation extends Continuation4 {
    public Object result;
    public int label;
    public final FileSaveRequest owner;

    public ResumeContinuation(FileSaveRequest c, Continuation4 continuation) {
        super(continuation);
        this.owner = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
