/*
 * Contract for storing an object in files: create supplies a fresh value, read loads one from a
 * stream and write saves one. Only write declares IOException.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface Serializer3 {
  Object create();
  Object read(FileInputStream stream);
  void write(Object object, FileOutputStream stream) throws IOException;
}
