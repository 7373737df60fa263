// Stand-in for protobuf-lite's GeneratedMessageLite as the tree's generated message copies name it
// (the served protobuf runtime keeps these members package-private): the default-instance registry
// and the per-message dynamicMethod hook. Only the members the build calls.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Continuation2 {
    private static final Map<Class<?>, Continuation2> defaultInstances = new ConcurrentHashMap<>();

    /** Called from each message's static block with its default instance. */
    public static void registerDefaultInstance(Class<?> clazz, Continuation2 defaultInstance) {
        defaultInstances.put(clazz, defaultInstance);
    }

    /** The message's default instance; loading the class runs its static block first. */
    public static Continuation2 getDefaultInstance(Class<?> clazz) {
        Continuation2 result = defaultInstances.get(clazz);
        if (result == null) {
            try {
                Class.forName(clazz.getName(), true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            result = defaultInstances.get(clazz);
        }
        if (result == null) {
            throw new IllegalStateException("Unable to get default instance for: " + clazz.getName());
        }
        return result;
    }

    /**
     * The message's own operations by number (as protobuf's MethodToInvoke): 1 is
     * GET_MEMOIZED_IS_INITIALIZED, 2 SET_MEMOIZED_IS_INITIALIZED, 3 BUILD_MESSAGE_INFO,
     * 4 NEW_MUTABLE_INSTANCE, 5 NEW_BUILDER, 6 GET_DEFAULT_INSTANCE, 7 GET_PARSER.
     */
    public abstract Object dynamicMethod(int method, Continuation2 argument);
}
