// Stand-in for a Facebook SDK internal (in-app purchase logging; the SDK is not served and the app
// never starts it), under the renamed name the tree uses; only the members called.
package unnamed;

import java.lang.reflect.Method;

public class BillingClientBridge {
    public Class listenerClass;
    public Class clientClass;
    public Method queryMethod;
    private Object client;

    public Object getClient() {
        return client;
    }
}
