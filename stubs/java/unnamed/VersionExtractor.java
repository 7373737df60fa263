// Stand-in for Firebase's merged library-version extractor lambdas (FirebaseCommonRegistrar's
// target-sdk, min-sdk, device-form-factor and installer extractors, told apart by kind);
// RuleLoader's ComponentFactory form reads the kind. Nothing in the app builds one.
package unnamed;

public final class VersionExtractor {
    public final byte kind;

    public VersionExtractor(byte kind) {
        this.kind = kind;
    }
}
