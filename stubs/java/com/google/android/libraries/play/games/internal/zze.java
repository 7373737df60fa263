// Stand-in for the Play Games library's logging exception (the library is not served): it carries
// the failure that a log line reports.
package com.google.android.libraries.play.games.internal;

public final class zze extends RuntimeException {
    public zze(Throwable cause) {
        super(cause);
    }
}
