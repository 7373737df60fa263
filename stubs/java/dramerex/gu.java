// Stand-in for the next-gen Google Mobile Ads SDK (not served here; the app never initializes it),
// under the renamed name the tree uses: an error a load result may carry. Type only.
package dramerex;

public class gu {
}
