// Stand-in for the unidentified library object that AppUtils keeps in two volatile fields (no code
// reads them).
package unnamed;

public final class SharedInstance {
}
