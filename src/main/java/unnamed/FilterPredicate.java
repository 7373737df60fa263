package unnamed;

import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO;

import java.util.function.Predicate;

/**
 * List filters by kind. Kind 1: LoopsDTO's filter that drops the loops dated after today.
 */
public final class FilterPredicate implements Predicate {
    public final byte kind;

    public FilterPredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            default:
                return LoopsDTO.isUpcoming((LoopItem) obj);
        }
    }
}
