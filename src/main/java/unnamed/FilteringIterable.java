/*
 * Iterable that keeps a source, a skip-empty flag and a predicate, and hands itself to a new
 * FilteringIterator on each iterator call, so each iteration starts afresh.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterable implements ElementSource {
  public final ElementSource source;
  public final boolean skipEmpty;
  public final ek1 predicate;

  public FilteringIterable(ElementSource source, boolean skipEmpty, ek1 predicate) {
    this.source = source;
    this.skipEmpty = skipEmpty;
    this.predicate = predicate;
  }

  @Override
  public final Iterator iterator() {
    return new FilteringIterator(this);
  }
}
