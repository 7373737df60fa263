// Stand-in for kotlinx-serialization's merged descriptor lambdas of the JSON element serializer
// (renamed outside code, not in the tree): each kind gives the served descriptor of one element.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ByteSupplier implements Function0<SerialDescriptor> {
    public final byte kind;

    public ByteSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public SerialDescriptor invoke() {
        switch (kind) {
            case 11:
                return JsonPrimitive.Companion.serializer().getDescriptor();
            case 12:
                return JsonNull.INSTANCE.serializer().getDescriptor();
            case 13:
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 14:
                return JsonObject.Companion.serializer().getDescriptor();
            default:
                return JsonArray.Companion.serializer().getDescriptor();
        }
    }
}
