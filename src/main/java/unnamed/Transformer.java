/*
 * Single-method interface mapping a TransformInput to a Serialized1 result.
 */
package unnamed;

public interface Transformer {
    Serialized1 transform(TransformInput input);
}
