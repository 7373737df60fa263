/*
 * Continuation that re-enters SuspendingHandler.handle on resume. It stores the result, sets the
 * sign bit of state, and calls handle with a null map and itself.
 */
package unnamed;

import java.util.Map;

public final class SuspendingInvocation extends Continuation4
{
	public final SuspendingHandler owner;
	public Object result;
	public int state;
	public Map cache;
		
	public SuspendingInvocation(SuspendingHandler owner, Continuation3 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		state |= Integer.MIN_VALUE;
		return owner.handle((Map)null, this);
	}
}
