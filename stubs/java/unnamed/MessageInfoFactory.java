// Stand-in for protobuf-lite's MessageInfoFactory (package-private in the served runtime), as the
// tree's merged classes implement it: says which message classes it describes and gives their
// message info (the tree's ProtoRawInfo).
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class cls);

    Object messageInfoFor(Class cls);
}
