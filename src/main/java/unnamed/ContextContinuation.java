package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * A continuation that resumes the one it wraps but runs in another context (kotlinx-coroutines'
 * StackFrameContinuation, which is private to kotlinx); it keeps the caller's stack frame.
 */
public final class ContextContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation uCont;
    public final CoroutineContext context;

    public ContextContinuation(Continuation uCont, CoroutineContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.uCont.resumeWith(result);
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return this.uCont instanceof CoroutineStackFrame ? (CoroutineStackFrame) this.uCont : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
