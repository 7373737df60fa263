package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks that capture nothing, picked by kind. Kind 23 is the sequencer's bottom banner
 * onLoaded: BannerLoadListener has already shown the container and set its alpha, so nothing is
 * left to do.
 */
public final class TaggedAction implements Function0 {
    public final byte kind;

    public TaggedAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 23:
                return Unit.INSTANCE;
            case 2:
                // (E3b) RangeUtils' static block keeps one of these for renamed, unidentified
                // library code (merged into its statics); nothing in the app invokes it.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("TaggedAction kind " + this.kind);
        }
    }
}
