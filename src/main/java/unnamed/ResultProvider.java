/*
 * Supplies a Play services PendingResult when call() runs, letting callers defer the underlying
 * request.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;

public interface ResultProvider {
    PendingResult call();
}
