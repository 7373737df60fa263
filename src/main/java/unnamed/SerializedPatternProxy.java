/*
 * Keeps a pattern's text and flags for serialization; on reading, readResolve recompiles them and
 * returns a StringSplitter in place of this object.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializedPatternProxy implements Serializable {
  public final String patternString;
  public final int patternFlags;

  public SerializedPatternProxy(String patternString, int patternFlags) {
    this.patternString = patternString;
    this.patternFlags = patternFlags;
  }

  private final Object readResolve() {
    return new StringSplitter(Pattern.compile(patternString, patternFlags));
  }
}
