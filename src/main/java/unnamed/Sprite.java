/*
 * Scene node drawn from a TextureRegion, sized by default from the region's scaled width and
 * height. The five-argument constructor takes that size first, then overwrites width and height
 * with the given values.
 */
package unnamed;

public class Sprite extends SceneNode implements Renderable {
   public TextureRegion textureRegion;

   public Sprite(float x, float y, float width, float height, TextureRegion textureRegion) {
      this(x, y, textureRegion);
      this.width = width;
      this.height = height;
   }

   public Sprite(float x, float y, TextureRegion textureRegion) {
      // requireRegion runs inside the super call because nothing may come before super. The later
      // reads of textureRegion then see a non-null value.
      super(x, y, requireRegion(textureRegion).scaledWidth, textureRegion.scaledHeight);
      this.textureRegion = textureRegion;
   }

   // Checks the region before its size is read, so a missing region fails with a message.
   private static TextureRegion requireRegion(TextureRegion textureRegion) {
      if (textureRegion == null) {
         Checks2.illegalArgument("Sprite requires a non-null TextureRegion.");
         throw null;
      }
      return textureRegion;
   }

   public TextureRegion getTextureRegion() {
      return this.textureRegion;
   }
}
