package unnamed;

/**
 * A key wrapper with equals and hashCode implementations suitable for maps.
 */
public final class KeyHolder {

  public final ObjectHandle handle;

  static {
    new Initializer((byte) 3).apply();
    int level = RuntimeConstants.LEVEL;
  }

  /**
   * Creates a new object key wrapper that uses the given handle for the underlying object.
   *
   * @param handle the wrapped handle
   */
  public KeyHolder(ObjectHandle handle) {
    this.handle = handle;
  }

  @Override
  public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof KeyHolder other)) {
        return false;
      }
      return this.handle.equals(other.handle);
  }

  @Override
  public final int hashCode() {
    return handle.hashCode();
  }
}
