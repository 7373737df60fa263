// Stand-in for the next-gen Google Mobile Ads SDK (not served here; the app never initializes it),
// under the renamed name the tree uses: a settings source (DragCallback.intOrDefault). Type only.
package dramerex;

public class iz0 {
}
