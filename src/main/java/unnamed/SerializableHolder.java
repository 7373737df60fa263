/*
 * Abstract base serialized by HolderSerializer, with one shared HolderCompanion.
 */
package unnamed;

@SerializableWith(
   with = HolderSerializer.class
)
public abstract class SerializableHolder {
   public static final HolderCompanion Companion = new HolderCompanion();
}
