package unnamed;

import kotlin.Unit;

/**
 * What runs when a rewarded ad gives no reward, by kind. Kind 17 (the score screen's "unlock the
 * next lesson"): nothing is unlocked and the screen stays as it is. Kind 2 (the resource screen's
 * locked lesson, AbstractOpenResourcesActivity.openLesson): likewise.
 */
public final class FallbackAction implements Supplier {
    public final byte kind;

    public FallbackAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
            case 17:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("FallbackAction kind " + kind);
        }
    }
}
