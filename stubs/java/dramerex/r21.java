// Stand-in for the next-gen Google Mobile Ads SDK (not served here; the app never initializes it),
// under the renamed name the tree uses: a load error (its message and code). Nothing in the app
// builds one; DragCallback.noFillError names it.
package dramerex;

public class r21 {
    public final String message;
    public final int code;

    public r21(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        return message;
    }
}
