/*
 * Writes a throwable record as five named fields, type, reason, frames, causedBy and
 * overflowCount, through the ObjectEncoderContext given as the second argument; INSTANCE is the
 * shared encoder.
 */
package unnamed;

import java.io.IOException;

public final class ThrowableEncoder implements BaseExtension {
  public static final ThrowableEncoder INSTANCE = new ThrowableEncoder();
  public static final FieldDescriptor typeKey = FieldDescriptor.forName("type");
  public static final FieldDescriptor reasonKey = FieldDescriptor.forName("reason");
  public static final FieldDescriptor framesKey =
      FieldDescriptor.forName("frames");
  public static final FieldDescriptor causedByKey =
      FieldDescriptor.forName("causedBy");
  public static final FieldDescriptor overflowCountKey =
      FieldDescriptor.forName("overflowCount");

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    ThrowableData throwableData = (ThrowableData) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // The cast assumes every ThrowableData passed in is a ThrowableRecord; anything else throws
    // ClassCastException.
    ThrowableRecord record = (ThrowableRecord) throwableData;
    objectEncoderContext.add(typeKey, record.type);
    objectEncoderContext.add(reasonKey, record.reason);
    objectEncoderContext.add(framesKey, record.frames);
    objectEncoderContext.add(causedByKey, record.causedBy);
    // overflowCount goes through addInt, so it is written as an int.
    objectEncoderContext.addInt(overflowCountKey, record.overflowCount);
  }
}
