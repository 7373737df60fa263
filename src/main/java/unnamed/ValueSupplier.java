/*
 * Supplier of one value whose retrieval may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueSupplier {
    Object get() throws IOException;
}
