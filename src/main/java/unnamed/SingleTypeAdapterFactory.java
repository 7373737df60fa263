package unnamed;

/**
 * Adapter factory that hands out its adapter only for {@link #rawType} or {@link #boxedType},
 * compared with {@code ==}.
 */
public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
  public final TypeAdapter adapter;
  public final Class rawType;
  public final Class boxedType;

  public SingleTypeAdapterFactory(
      Class rawType, Class boxedType, TypeAdapter adapter) {
    this.rawType = rawType;
    this.boxedType = boxedType;
    this.adapter = adapter;
  }

  @Override
  public final TypeAdapter create(Gson gson, TypeReference type) {
    // Compared by identity, so subclasses of either class get null.
    Class rawType = type.rawType;
    if (rawType != this.rawType && rawType != this.boxedType) {
      return null;
    }
    return adapter;
  }

  /**
   * Prints boxed type first, then raw type.
   */
  @Override public final String toString() {
    return "Factory[type=" + boxedType.getName()
        + "+" + rawType.getName() + ",adapter=" + adapter + "]";
  }
}
