/*
 * Describes a rectangle of a Texture and the bitmap drawn for it. The bitmap is kept through a
 * weak reference, and also strongly when no factory can rebuild it. getBitmap tries the strong
 * copy, then the weak one, then the factory. Four methods express the rectangle's edges as
 * fractions of the texture size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public class TextureRegion {
   public final Texture source;
   public final int displayWidth;
   public final int displayHeight;
   public volatile int scaledWidth;
   public volatile int scaledHeight;
   public WeakReference bitmapRef;
   public Bitmap bitmap;
   public final Supplier bitmapFactory;

   public TextureRegion(Texture source, int displayWidth, int displayHeight, int scaledWidth, int scaledHeight, Bitmap bitmap, int flags) {
      // When bit 32 of flags is set, the bitmap is dropped; with no factory, getBitmap then
      // returns null.
      this(source, displayWidth, displayHeight, scaledWidth, scaledHeight, (flags & 32) != 0 ? (Bitmap)null : bitmap, (Supplier)null);
   }

   public TextureRegion(Texture source, int displayWidth, int displayHeight, int scaledWidth, int scaledHeight, Bitmap bitmap, Supplier bitmapFactory) {
      // Throws NullPointerException at once when source is null.
      source.getClass();
      this.source = source;
      this.displayWidth = displayWidth;
      this.displayHeight = displayHeight;
      this.bitmapFactory = bitmapFactory;
      // Scaled sizes below 1 become 1; for example, 0 or -5 both give 1.
      if (scaledWidth < 1) {
         scaledWidth = 1;
      }

      this.scaledWidth = scaledWidth;
      if (scaledHeight < 1) {
         scaledHeight = 1;
      }

      this.scaledHeight = scaledHeight;
      WeakReference reference;
      if (bitmap != null) {
         reference = new WeakReference(bitmap);
      } else {
         reference = null;
      }

      this.bitmapRef = reference;
      // A strong reference is held only when the bitmap cannot be recreated
      Bitmap strongBitmap;
      if (bitmapFactory == null) {
         strongBitmap = bitmap;
      } else {
         strongBitmap = null;
      }

      this.bitmap = strongBitmap;
   }

   public final synchronized Bitmap getBitmap() {
      Bitmap cached = this.bitmap;
      // A recycled bitmap counts as missing.
      if (cached != null && !cached.isRecycled()) {
         return cached;
      }

      WeakReference reference = this.bitmapRef;
      Bitmap referenced = null;
      if (reference != null) {
         referenced = (Bitmap)reference.get();
      }

      Bitmap result;
      if (referenced != null && !referenced.isRecycled()) {
         result = referenced;
      } else {
         result = null;
      }

      // When neither copy is usable, the factory builds a new bitmap; without a factory the result
      // is null and the weak reference is cleared.
      if (result == null) {
         Supplier factory = this.bitmapFactory;
         Bitmap created;
         if (factory != null) {
            created = (Bitmap)factory.invoke();
         } else {
            created = null;
         }

         WeakReference newReference;
         if (created != null) {
            newReference = new WeakReference(created);
         } else {
            newReference = null;
         }

         this.bitmapRef = newReference;
         if (this.bitmapFactory == null) {
            this.bitmap = created;
         }

         result = created;
      } else if (this.bitmapFactory == null) {
         this.bitmap = result;
      }

      return result;
   }

   /**
    * Texture width is clamped to at least 1 to avoid division by zero; for example, displayWidth
    * 64 of 256 gives 0.25.
    */
   public float getLeftFraction() {
      int position = this.displayWidth;
      Texture texture = this.source;
      int width = texture.width;
      if (width < 1) {
         width = 1;
      }

      return (float)position / (float)width;
   }

   /**
    * Uses the width axis: (displayWidth + scaledWidth) / width, for example (64 + 32) / 256 =
    * 0.375.
    */
   public float getTopFraction() {
      int width = this.source.width;
      if (width < 1) {
         width = 1;
      }

      return (float)(this.displayWidth + this.scaledWidth) / (float)width;
   }

   /**
    * Uses the height axis: displayHeight over the clamped texture height, for example 0 of 256
    * gives 0.
    */
   public float getRightFraction() {
      int position = this.displayHeight;
      Texture texture = this.source;
      int height = texture.height;
      if (height < 1) {
         height = 1;
      }

      return (float)position / (float)height;
   }

   /**
    * (displayHeight + scaledHeight) / height, for example (0 + 128) / 256 = 0.5.
    */
   public float getBottomFraction() {
      int height = this.source.height;
      if (height < 1) {
         height = 1;
      }

      return (float)(this.displayHeight + this.scaledHeight) / (float)height;
   }
}
