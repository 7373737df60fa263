// Stand-in for protobuf-lite's MessageLiteOrBuilder marker as the tree's generated message copies
// name it (`extends Continuation2 implements Function2`, with no Kotlin import: not Kotlin's
// Function2). No member is called.
package unnamed;

public interface Function2 {
}
