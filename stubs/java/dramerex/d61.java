// Stand-in for the next-gen Google Mobile Ads SDK (not served here; the app never initializes it),
// under the renamed name the tree uses: a request the SDK asks the user about (a download or an
// operation). Type only.
package dramerex;

public class d61 {
}
