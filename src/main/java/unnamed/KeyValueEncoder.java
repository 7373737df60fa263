/*
 * Writes a KeyValuePair into an ObjectEncoderContext as two string fields, "key" then "value",
 * through one shared instance and two static descriptors.
 */
package unnamed;

import java.io.IOException;

public final class KeyValueEncoder implements BaseExtension {

    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
    public static final FieldDescriptor KEY_DESCRIPTOR = FieldDescriptor.forName("key");
    public static final FieldDescriptor VALUE_DESCRIPTOR = FieldDescriptor.forName("value");

    @Override
    public final void encode(Object obj, Object output) throws IOException {
        // obj must be a KeyValuePair; any other type throws ClassCastException at the casts below,
        // before anything is written.
        Encodable encodable = (Encodable) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        String key = ((KeyValuePair) encodable).key;
        context.add(KEY_DESCRIPTOR, key);
        String value = ((KeyValuePair) encodable).value;
        context.add(VALUE_DESCRIPTOR, value);
    }
}
