// Stand-in for Cronet's API version (Cronet is not served here): no Cronet library is present, so
// it reports no version.
package org.chromium.net;

public final class ApiVersion {
    private ApiVersion() {
    }

    public static String getCronetVersion() {
        return "";
    }
}
