package unnamed;

public final class SuspendContinuation2 extends Continuation4 {
    public Object result;
    public int label;
    public final LessonsService owner;
    public SuspendContinuation2(LessonsService lessonsService, Continuation4 continuationImpl) {
        super(continuationImpl);
        this.owner = lessonsService;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLoop(null, this);
    }
}
