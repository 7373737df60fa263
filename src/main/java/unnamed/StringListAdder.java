/*
 * Function that appends each String it receives to the list given at construction and returns
 * Unit. Both kinds behave the same, and a non-String argument throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringListAdder implements Function1 {
  public final byte kind;
  public final ArrayList list;

  public StringListAdder(ArrayList values, byte kind) {
    this.kind = kind;
    this.list = values;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        this.list.add((String) obj);
        return Unit.INSTANCE;
      default:
        this.list.add((String) obj);
        return Unit.INSTANCE;
    }
  }
}
