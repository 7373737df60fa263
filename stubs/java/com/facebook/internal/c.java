// Stand-in for the Facebook SDK's attribution identifiers (not served here).
package com.facebook.internal;

public final class c {
    /** Whether ad tracking is limited. */
    public boolean g;
}
