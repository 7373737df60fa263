// Stand-in for an unidentified outside interface that SharedSdkHelper implements: it makes a new
// pending request (a flow slot) for the options it is given.
package unnamed;

public interface RequestFactory {
    Object newRequest(Object options);
}
