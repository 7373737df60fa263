/*
 * Picks an adapter for a CompletableFuture return type. CompletableFuture<Foo> gives Foo in mode
 * 0, CompletableFuture<ResponseWrapper<Foo>> gives Foo in mode 1, and any other type gets null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public abstract class CompletableFutureCallAdapterFactory {
    public CallAdapterBase get(Type type, Annotation[] annotations) {
        // Null means this factory does not handle the type. The annotations are not consulted.
        if (RuntimeUtils.getRawType(type) != CompletableFuture.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // Taking the upper bound makes CompletableFuture<? extends Foo> resolve to Foo.
            Type innerType = RuntimeUtils.getParameterUpperBound(0, (ParameterizedType) type);
            if (RuntimeUtils.getRawType(innerType) != ResponseWrapper.class) {
                return new FutureCallAdapter(innerType, (byte) 0);
            }
            if (innerType instanceof ParameterizedType) {
                Type responseType = RuntimeUtils.getParameterUpperBound(0, (ParameterizedType) innerType);
                return new FutureCallAdapter(responseType, (byte) 1);
            }
            // A raw ResponseWrapper is rejected with this message.
            Checks2.fail("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
        }
        Checks2.fail("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        return null;
    }
}
