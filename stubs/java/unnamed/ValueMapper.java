// Stand-in for an unidentified outside interface that SharedSdkHelper implements (it casts the
// value it is given to the type it stands for).
package unnamed;

public interface ValueMapper {
    Object castTo(Object value);
}
