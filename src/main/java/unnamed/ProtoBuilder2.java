/*
 * Concrete builder over a Tink-shaded protobuf message. Cloning delegates to copyBuilder, and the
 * default instance comes from the base builder.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ProtoBuilder2 extends AbstractBuilder implements MessageOrBuilder {
    public ProtoBuilder2(GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }

    @Override  // unnamed.MessageOrBuilder
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
