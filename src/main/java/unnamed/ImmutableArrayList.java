/*
 * Abstract random-access list base whose superclass is always constructed with false.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafx;

import java.util.RandomAccess;

public abstract class ImmutableArrayList extends AbstractProtoList implements RandomAccess, zzafx, PrimitiveListMarker {

    protected ImmutableArrayList() {
        super(false);
    }
}
