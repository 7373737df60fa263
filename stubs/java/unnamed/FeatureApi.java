// Stand-in for an outside library's feature interface that ActivityScrollBridge.castTo hands out;
// the library is not identified and nothing in the app asks for it.
package unnamed;

public interface FeatureApi {
}
