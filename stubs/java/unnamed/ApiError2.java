// Stand-in for the next-gen Google Mobile Ads SDK's load error (not served here; the tree's
// fragment of it stays out of the build).
package unnamed;

public final class ApiError2 {
    private final String message;

    public ApiError2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
