/*
 * Continuation frame for SuspendLoader.load: on resume it stores the result, marks state and calls
 * owner.load again with itself.
 */
package com.inmobi.media;

import unnamed.Continuation4;

public final class SuspendResultWrapper extends Continuation4 {
    public Object result;
    public final SuspendLoader owner;
    public int state;

    public SuspendResultWrapper(SuspendLoader paramSuspendLoader, Continuation4 paramContinuation4) {
        super(paramContinuation4);
        this.owner = paramSuspendLoader;
    }

    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
