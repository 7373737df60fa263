/*
 * Holds three reflected methods, a getter, a setter and a factory, fixed at construction in
 * argument order.
 */
package unnamed;

import java.lang.reflect.Method;

public final class AccessorMethods {
    public final Method getter;
    public final Method setter;
    public final Method factory;

    public AccessorMethods(Method method, Method method2, Method method3) {
        this.getter = method;
        this.setter = method2;
        this.factory = method3;
    }
}
