/*
 * Keeps the object passed to its constructor through the superclass and returns it from
 * getDefaultInstanceForType, while clone() delegates to cloneBuilder().
 */
package unnamed;

public final class ProtoBuilder extends AbstractBuilder
  implements MessageOrBuilder
{
  @Override
  public final Object clone()
  {
    return cloneBuilder();
  }
  @Override
  public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  public ProtoBuilder(com.google.crypto.tink.shaded.protobuf.d defaultInstance)
  {
    super(defaultInstance);
  }
}
