// Stand-in for the next-gen Google Mobile Ads SDK (not served here; the app never initializes it),
// under the renamed name the tree uses: a load result, whose body b may carry an error g (read by
// DragCallback.noFillError). Nothing in the app builds one.
package dramerex;

public class ek3 {
    public final Body b = new Body();

    public static class Body {
        public gu g;
    }
}
