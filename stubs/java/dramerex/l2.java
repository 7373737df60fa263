// Stand-in for the next-gen Google Mobile Ads SDK (not served here; the app never initializes it),
// under the renamed name the tree uses: a request's key parts (base name n, extra n0).
package dramerex;

public class l2 {
    public String n = "";
    public String n0 = "";
}
