// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): a polled full-screen ad's content, as a type only.
package dramerex;

public final class km1 {
}
