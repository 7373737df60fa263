// Stand-in for the next-gen Google Mobile Ads SDK's (not served) load scope of a banner view.
package unnamed;

public final class LoadScope {
}
