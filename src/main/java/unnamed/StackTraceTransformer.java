/*
 * Maps one stack trace element array to another, replacement array.
 */
package unnamed;

public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] transformedStackTrace);
}
