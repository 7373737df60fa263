/*
 * Value holder wrapping one PreloadRequest, with equality based only on that request.
 */
package unnamed;

public final class PreloadConfiguration {
    public final PreloadRequest request;

    public PreloadConfiguration(PreloadRequest preloadRequest) {
        this.request = preloadRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreloadConfiguration)) {
            return false;
        }
        PreloadConfiguration preloadConfiguration = (PreloadConfiguration) obj;
        // Requests are compared by reference, not equals; hashCode stays consistent since
        // identical references share a hash.
        if (this.request != preloadConfiguration.request) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // No buffer size is stored, so the text always reports it as null.
        return "PreloadConfiguration(request=" + this.request + ", bufferSize=null)";
    }
}
