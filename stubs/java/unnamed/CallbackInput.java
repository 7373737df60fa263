// Stand-in for the input type of a next-gen Google Mobile Ads SDK callback (`dramerex`, not served;
// the app never starts that SDK), as unnamed.ResultCallback names it. No member is called.
package unnamed;

public interface CallbackInput {
}
