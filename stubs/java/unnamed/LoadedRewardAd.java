// Stand-in for the next-gen Google Mobile Ads SDK's preloaded-ad info (not served here; nothing
// is ever preloaded), under the renamed name the tree uses.
package unnamed;

public final class LoadedRewardAd {
}
