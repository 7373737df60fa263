/*
 * Answers whether a class is a GeneratedMessageLite subclass and, if so, builds its message info
 * from that class's default instance. Only mode 0, which INSTANCE uses, does this work; any other
 * mode reports every class as unsupported and makes messageInfoFor throw IllegalStateException.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Supplies message info for generated protobuf message classes.
 */
public final class ProtoMessageInfoFactory implements MessageInfoSource {
    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory((byte) 0);
    public final byte mode;

    public ProtoMessageInfoFactory(byte mode) {
        this.mode = mode;
    }

    @Override
    public final ProtoMessageInfo messageInfoFor(Class type) {
        switch (mode) {
            case 0: {
                if (!GeneratedMessageLite.class.isAssignableFrom(type)) {
                    Errors.illegalArgument("Unsupported message type: " + type.getName());
                    return null;
                }

                try {
                    // Any exception here, including a ClassCastException if buildMessageInfo
                    // returns another type, is caught below and handed with the class name to
                    // ErrorUtils.rethrow.
                    return (ProtoMessageInfo)
                            GeneratedMessageLite.getDefaultInstance(type.asSubclass(GeneratedMessageLite.class))
                                    .buildMessageInfo();
                } catch (Exception e) {
                    ErrorUtils.rethrow("Unable to get message info for " + type.getName(), e);
                    return null;
                }
            }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class type) {
        switch (mode) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(type);
            default:
                return false;
        }
    }
}
