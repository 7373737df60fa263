package unnamed;

/**
 * Base of the shapes drawn in code; the tag tells which kind of shape a subclass is
 * (PatternBitmapDrawable, the note shapes, is 4).
 */
public abstract class TaggedShape {
    public final byte tag;

    public TaggedShape(byte tag) {
        this.tag = tag;
    }
}
