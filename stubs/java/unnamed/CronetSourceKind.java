// Stand-in for Cronet's kinds of engine source (Cronet is not served here).
package unnamed;

public enum CronetSourceKind {
    CRONET_SOURCE_STATICALLY_LINKED, CRONET_SOURCE_PLAY_SERVICES, CRONET_SOURCE_FALLBACK, CRONET_SOURCE_PLATFORM
}
