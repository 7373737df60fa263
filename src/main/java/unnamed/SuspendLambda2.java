package unnamed;

public abstract class SuspendLambda2 extends Continuation4 implements FunctionBase {
    private final int arity;

    public SuspendLambda2(int i, Continuation3 continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // unnamed.FunctionBase
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Without a completion, the lambda's own rendering is used; otherwise the continuation's
        // text is used.
        if (getCompletion() == null) {
            Reflection.factory.getClass();
            return RenderedLambda.render(this);
        }
        return super.toString();
    }
}
