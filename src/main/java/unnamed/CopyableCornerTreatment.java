/*
 * CornerBase subclass with an empty constructor and one that passes another CornerBase up to the
 * parent constructor.
 */
package unnamed;

public final class CopyableCornerTreatment extends CornerBase {
    public CopyableCornerTreatment() {
    }

    public CopyableCornerTreatment(CornerBase cornerBase) {
        super(cornerBase);
    }
}
