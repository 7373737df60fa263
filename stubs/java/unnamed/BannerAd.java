// Stand-in for the next-gen Google Mobile Ads SDK's loaded banner ad (the SDK is not served; its
// banners here are placeholders).
package unnamed;

public interface BannerAd {
}
