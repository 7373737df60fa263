/*
 * Encodes a ProfileHolder, which must also be a ProfileData, as a single profilingTrigger field
 * added to the ObjectEncoderContext it is given; INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;

public final class ProfilingTriggerEncoder implements BaseExtension {
    public static final ProfilingTriggerEncoder INSTANCE = new ProfilingTriggerEncoder();
    public static final FieldDescriptor PROFILING_TRIGGER_KEY = FieldDescriptor.forName("profilingTrigger");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProfileHolder profileHolder = (ProfileHolder) obj;
        ((ObjectEncoderContext) obj2).add(PROFILING_TRIGGER_KEY, ((ProfileData) profileHolder).profilingTrigger);
    }
}
