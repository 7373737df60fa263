/*
 * Reads a JSON boolean, also accepting a null token or a quoted string, and writes the Boolean
 * back unchanged.
 */
package unnamed;

public class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        int token = jsonReader.peek();
        // A null token
        if (token == 9) {
            jsonReader.nextNull();
            return null;
        }
        // A boolean written as a string
        if (token == 6) {
            // parseBoolean yields true only for "true" in any letter case; any other string reads
            // as false.
            return Boolean.valueOf(Boolean.parseBoolean(jsonReader.nextString()));
        }
        return Boolean.valueOf(jsonReader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        jsonWriter.value((Boolean) obj);
    }
}
