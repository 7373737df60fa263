// Stand-in for an outside type that the tree holds no file of and names only in ByteFunction's
// case 26, which checks that its argument is one and then throws "not implemented".
package unnamed;

public interface CallTarget {
}
