/*
 * Stream that also accepts values, either through emit with a continuation or through tryEmit's
 * boolean result.
 */
package unnamed;

public interface ValueSink extends ValueStream, ValueCollector {
    @Override
    public abstract Object emit(Object value, Continuation3 continuation);

    public abstract boolean tryEmit(Object value);
}
