// Stand-in for an unidentified outside callback interface that SharedSdkHelper implements and
// CronetRequestAdapter keeps (no member of it is called here).
package unnamed;

public interface RequestCallback {
}
