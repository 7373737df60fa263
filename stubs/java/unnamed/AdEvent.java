// Stand-in for an ad event of the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app
// never starts it, so no event is ever made).
package unnamed;

public final class AdEvent {
}
