package unnamed;

import android.view.View;

/**
 * A predicate for {@link View}s.
 */
public interface ViewPredicate {

  /** Performs this predicate test on this {@code view}. */
  boolean test(View view);
}
