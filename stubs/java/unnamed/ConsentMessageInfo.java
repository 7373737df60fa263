// Stand-in for the UMP consent SDK's shaded protobuf message info (the SDK is not served; no
// consent message is ever built here). No member is called.
package unnamed;

public interface ConsentMessageInfo {
}
