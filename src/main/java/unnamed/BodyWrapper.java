/*
 * Response body that reports a stored length and BufferedSource, with its media type kept in one
 * of two forms chosen by the kind byte. Kind 0 holds a String that is parsed again on each
 * contentType call; any other kind holds a ready MediaType. contentLength returns the stored
 * length for every kind.
 */
package unnamed;

import java.util.regex.Pattern;

public final class BodyWrapper extends ResponseBody {
   public final byte kind;
   public final Object content;
   public final long length;
   public final BufferedSource bodySource;

   @Override
   public final long contentLength() {
      switch(this.kind) {
      case 0:
         return this.length;
      default:
         return this.length;
      }
   }

   @Override
   public final MediaType contentType() {
      byte kind = this.kind;
      Object content = this.content;
      switch(kind) {
      case 0:
         String value = (String)content;
         MediaType mediaType = null;
         if (value != null) {
            Pattern pattern = MediaType.typePattern;

            try {
               // A string the parser rejects with IllegalArgumentException yields null instead of
               // an error, and so does a null string.
               mediaType = MediaTypes.parse(value);
            } catch (IllegalArgumentException e) {
            }
         }

         return mediaType;
      default:
         return (MediaType)content;
      }
   }

   @Override
   public final BufferedSource source() {
      byte kind = this.kind;
      BufferedSource source = this.bodySource;
      switch(kind) {
      case 0:
         return (RealBufferedSource)source;
      default:
         return source;
      }
   }

   public BodyWrapper(Object content, long length, BufferedSource bodySource, byte kind) {
      super();
      this.kind = kind;
      this.content = content;
      this.length = length;
      this.bodySource = bodySource;
   }
}
