// Stand-in for the next-gen Google Mobile Ads SDK's response info of a preloaded ad (not served
// here).
package unnamed;

public final class PreloadInfo {
}
