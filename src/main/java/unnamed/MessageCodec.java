/*
 * Declares how values are read from an input or a continuation, updated with a transform callback,
 * parsed as messages, and how the schema is exposed.
 */
package unnamed;

public interface MessageCodec {
    Object readFrom(InputReader in);

    ValueFlow getSchema();

    Object readValue(Continuation3 continuation);

    Object updateValue(Continuation3 continuation, Callback transform);

    Object parseMessage(BinaryInvoker invoker, Continuation3 continuation);
}
