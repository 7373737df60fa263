/*
 * Wraps a FontSpecHolder together with a loader, returning the holder itself as the spec and its
 * flagSource as the data; the loader is only stored.
 */
package unnamed;

public final class FontSource extends FontSpec {

   public final FontSpecHolder source;

   public final ActivityScrollBridge fontLoader;

   public FontSource(FontSpecHolder source, ActivityScrollBridge fontLoader) {
      this.source = source;
      this.fontLoader = fontLoader;
   }

   @Override
   public final FontSpecKey getSpec() {
      return this.source;
   }

   @Override
   public final FlagSource getData() {
      return this.source.flagSource;
   }
}
