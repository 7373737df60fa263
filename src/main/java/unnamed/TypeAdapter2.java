/*
 * Pairs a reflected Type with a way to read its values from JsonInput.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeAdapter2 {
  Type getType();

  Object readValue(JsonInput reader);
}
