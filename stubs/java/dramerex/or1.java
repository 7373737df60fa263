// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): its interstitial ad, as a type only.
package dramerex;

public class or1 {
}
