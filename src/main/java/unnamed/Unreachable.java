package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The fall-through of an exhaustive Kotlin "when" over an enum: reaching it means a value outside
 * the enum's entries, so it throws Kotlin's NoWhenBranchMatchedException, as the compiled when does.
 */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
