// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): its app-open ad, as a type only.
package dramerex;

public class nl_2 {
}
