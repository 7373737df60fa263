/*
 * A two-argument callback that ignores its first argument and wraps the Integer second argument
 * and the parent list in a mode 5 DispatchTask. It submits that task to the executor from a static
 * lookup and swallows any error from the submission.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public final class FlushLambda extends ArityLambda implements BinaryInvoker {

    public final List parent;
    
    public FlushLambda(List list) {
        super(2);
        this.parent = list;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String appId = (String)p1;
        Integer reason = (Integer)p2;
        DispatchTask task = new DispatchTask(reason, this.parent, (byte)5);
        try {
            Executor executor = com.facebook.w.c();
            executor.execute(task);
        } catch (Exception exception) {
            // nothing
        }
        return Unit.INSTANCE;
    }
}
