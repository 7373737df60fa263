/*
 * Cloneable builder view of a proto message that yields a ProtoMessage from buildPartial.
 */
package unnamed;

public interface MessageBuilder4 extends ProtoMessageOrBuilder, Cloneable {
  ProtoMessage buildPartial();
}
