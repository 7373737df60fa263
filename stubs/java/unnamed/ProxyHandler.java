// Stand-in for a Facebook SDK internal (in-app purchase logging; the SDK is not served and the app
// never starts it), under the renamed name the tree uses; only the members called.
// The listener proxies it backs are never handed to a billing client here, so every call answers
// null.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyHandler implements InvocationHandler {
    public final Object owner;
    public final Object args;
    public final byte kind;

    public ProxyHandler(Object owner, Object args, byte kind) {
        this.owner = owner;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] arguments) {
        return null;
    }
}
