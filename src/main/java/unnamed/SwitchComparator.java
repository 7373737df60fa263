/*
 * A single Comparator whose rule is chosen by kind, with target holding that rule's data. Kind 0
 * uses an array of selectors, 1 a toggle group, 2 a weight source, and any other kind a
 * two-argument function.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A {@link Comparator} implementation that uses different selectors to compare two objects. */
public final class SwitchComparator implements Comparator {

  public final byte kind;
  public final Object target;

  public SwitchComparator(Object obj, byte kind) {
    this.kind = kind;
    this.target = obj;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    switch (this.kind) {
      case 0:
        // Compares by each selector in turn and stops at the first non-zero result. An empty array
        // gives 0, and compareValues orders null before non-null.
        Function1[] function1Arr = (Function1[]) this.target;
        int result = 0;
        for (Function1 function1 : function1Arr) {
          Comparable comparable = (Comparable) function1.invoke(o1);
          Comparable comparable2 = (Comparable) function1.invoke(o2);
          result = ComparisonsKt.compareValues(comparable, comparable2);
          if (result != 0) {
            break;
          }
        }
        return result;
      case 1:
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.target;
        MaterialButton materialButton = (MaterialButton) o1;
        MaterialButton materialButton2 = (MaterialButton) o2;
        // Unchecked buttons sort before checked ones, then unpressed before pressed, then by
        // position in the group. A button outside the group has index -1 and sorts first.
        int t =
            Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
        if (t == 0) {
          t = Boolean.valueOf(materialButton.isPressed())
                  .compareTo(Boolean.valueOf(materialButton2.isPressed()));
          if (t == 0) {
            int indexOfChild = toggleGroup.indexOfChild(materialButton);
            int indexOfChild2 = toggleGroup.indexOfChild(materialButton2);
            t = Integer.compare(indexOfChild, indexOfChild2);
          }
        }
        return t;
      case 2:
        // Higher weight sorts first.
        TaskContinuation taskContinuation = (TaskContinuation) this.target;
        // With weight 5 for o1 and 2 for o2, the result is 2 - 5 = -3, so o1 comes first.
        int weight = taskContinuation.weightOf(o2);
        int otherWeight = taskContinuation.weightOf(o1);
        return weight - otherWeight;
      default:
        // Treats target as a function whose Number result, as an int, is the comparison.
        return ((Number) ((Function2) this.target).invoke(o1, o2)).intValue();
    }
  }
}
