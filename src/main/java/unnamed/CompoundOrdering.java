/*
 * Combines two comparators into one ordering that tries them in turn and moves to the next one
 * only on a tie.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering extends OrderingBase implements Serializable {
  public final Comparator[] comparators;

  public CompoundOrdering(KeyComparator first, KeyComparator second) {
    super(0);
    this.comparators = new Comparator[]{first, second};
  }

  @Override // java.util.Comparator
  public final int compare(Object obj, Object obj2) {
    // The first non-zero result wins: if the first comparator returns 0 and the second returns -3,
    // compare returns -3. Zero comes back only when every comparator ties.
    for (Comparator comparator : this.comparators) {
      int result = comparator.compare(obj, obj2);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Equality and hash follow the comparator array element by element, so two orderings built
    // from equal comparators in the same order are equal.
    if (obj instanceof CompoundOrdering) {
      return Arrays.equals(this.comparators, ((CompoundOrdering) obj).comparators);
    }
    return false;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return Arrays.hashCode(this.comparators);
  }

  @Override // java.lang.Object
  public final String toString() {
    StringBuilder sb = new StringBuilder("Ordering.compound(");
    return HashCombiner.concat(sb, Arrays.toString(this.comparators), ")");
  }
}
