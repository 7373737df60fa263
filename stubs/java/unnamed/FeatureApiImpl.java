// Stand-in for the implementation of FeatureApi (see there).
package unnamed;

public final class FeatureApiImpl implements FeatureApi {
}
