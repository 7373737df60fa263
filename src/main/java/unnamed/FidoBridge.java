/*
 * Declares an empty final subclass of zzef that adds no members.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzef;

public final class FidoBridge extends zzef {
}
