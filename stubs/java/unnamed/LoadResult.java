// Stand-in for the next-gen Google Mobile Ads SDK's load result (not served; the app never
// loads through it).
package unnamed;

public interface LoadResult {
}
