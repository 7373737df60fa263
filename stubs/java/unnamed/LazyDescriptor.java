// Stand-in for kotlinx-serialization's deferred descriptor (renamed outside code, not in the
// tree): the element's descriptor is made on first use.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LazyDescriptor {
    public final Lazy<SerialDescriptor> descriptor;

    public LazyDescriptor(ByteSupplier supplier) {
        this.descriptor = LazyKt.lazy(supplier);
    }
}
