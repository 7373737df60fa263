/*
 * Registers one shared DEFAULT_INSTANCE with Continuation2 when the class loads, and dynamicMethod
 * picks what to return from its integer argument.
 */
package unnamed;

public final class ProtoMessage3 extends Continuation2
  implements Function2
{
  private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
  static
  {
    Continuation2.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
  }
  private int bitField;
  private NestedMessage subMessage;
  private long timestampMillis;
  private int flags;
  @Override
  public final Object dynamicMethod(int i, Continuation2 message)
  {
    // The switch is on i - 1, so i = 1 returns (byte)1, i = 4 a fresh instance, i = 5 a builder
    // and i = 6 the shared default; i = 2 and unlisted values return null.
    switch (i - 1)
    {
    default:
      return null;
    case 0:
      return (byte)1;
    case 2:
      return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
    case 3:
      return new ProtoMessage3();
    case 4:
      return new ProtoMessage3Builder(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    }
  }
}
