/*
 * Checks whether a serial descriptor is both inline and one of the four descriptors held in a
 * fixed set.
 */
package unnamed;

import java.util.Set;

public abstract class InlineTypes {
    public static final Set inlineTypes = CollectionUtils.setOf(new SerialDescriptor[]{UIntType.descriptor, ULongType.descriptor, UByteSerializer.descriptor, UShortType.descriptor});

    public static final boolean isInlineType(SerialDescriptor serialDescriptor) {
        return serialDescriptor.isInline() && inlineTypes.contains(serialDescriptor);
    }
}
