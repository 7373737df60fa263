/*
 * Converts between JSON strings and URL objects, reading through URL's constructor and writing the
 * URL's external form.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * TypeAdapter para URL.
 *
 * - null (e a string "null") tratado explicitamente.
 */
public class UrlTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader jsonReader) {

      // 9 = token NULL
      if (jsonReader.peek() == 9) {
         jsonReader.nextNull();
         return null;
      }
      // The literal text null is read as a missing URL, just like a JSON null token.
      String str = jsonReader.nextString();
      if (str.equals("null")) return null;

      try {
         return new URL(str);
      } catch (MalformedURLException e) {
         Logger2.log(StringConcat.of("Failed parsing '", str, "' as URL; at path "), jsonReader.getPath(), e);
         return null;
      }

   }

   @Override
   public final void write(JsonWriter jsonWriter, Object obj) {
      URL url = (URL) obj;
      jsonWriter.value(url == null ? null : url.toExternalForm());
   }

}
