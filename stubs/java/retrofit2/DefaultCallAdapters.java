// Makes Retrofit's default call adapter factory (package-private in Retrofit 2.9) for the
// callback executor the tree's platform code (SharedSdkHelper.wrapList) names.
package retrofit2;

import java.util.concurrent.Executor;

public final class DefaultCallAdapters {
    private DefaultCallAdapters() {
    }

    public static CallAdapter.Factory create(Executor callbackExecutor) {
        return new DefaultCallAdapterFactory(callbackExecutor);
    }
}
