package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action as a Kotlin function, by kind. Kinds 2, 8 and 9 run the target Supplier: the step an
 * interstitial hands over to once it closes (a lesson or song start, a recording's playback).
 */
public final class BlockingAction implements Function0<Unit> {
    public final Object target;
    public final byte kind;

    public BlockingAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 2:
            case 8:
            case 9:
                ((Supplier) target).invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("BlockingAction kind " + kind);
        }
    }
}
