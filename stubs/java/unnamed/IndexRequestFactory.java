// Stand-in for a Facebook SDK internal (the codeless app indexing request builder; the SDK is not
// served): with no SDK there is no request to build.
package unnamed;

public final class IndexRequestFactory {
    private IndexRequestFactory() {
    }

    public static Object create(String payload, com.facebook.c accessToken, String appId) {
        return null;
    }
}
