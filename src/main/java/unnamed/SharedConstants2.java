package unnamed;

public interface SharedConstants2 {
    /**
     * Interface fields are implicitly public static final, so this instance is created once.
     */
    SharedDefaultFactory DEFAULT = new SharedDefaultFactory((byte) 18);
}
