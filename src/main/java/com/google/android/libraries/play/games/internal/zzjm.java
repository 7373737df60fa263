/*
 * Unchecked exception whose message quotes a range of an input string with a few characters of
 * context on either side. d marks a range, f marks a single position, and g builds the text for
 * both.
 */
package com.google.android.libraries.play.games.internal;

/** A {@link RuntimeException} whose message shows a range of the input with some context. */
public final class zzjm extends RuntimeException {

  public zzjm(String message) {
    super(message);
  }

  // No stack trace is captured.
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return this;
  }

  public static zzjm d(int start, int end, String message, String prefix) {
    return new zzjm(g(start, end, message, prefix));
  }

  public static zzjm f(int pos, String message, String prefix) {
    return new zzjm(g(pos, pos + 1, message, prefix));
  }

  public static String g(int start, int end, String message, String prefix) {
    // A negative end stands for the end of the input; start and end must otherwise lie within
    // prefix with start not after end, or substring throws.
    if (end < 0) {
      end = prefix.length();
    }
    StringBuilder sb = new StringBuilder();
    sb.append(message).append(": ");

    int omitPreffixLength = 8;
    int prexfixVisibleLength = 5;
    // More than 8 characters before start are cut to "..." plus the last 5. With input
    // "abcdefghijklmnopqrst", start 10, end 12 and message "bad", the result is "bad:
    // ...fghij[kl]mnopqrst", and the 8 characters after end are shown in full.
    if (start > omitPreffixLength) {
      sb.append("...").append(prefix, start - prexfixVisibleLength, start);
    } else {
      sb.append(prefix, 0, start);
    }

    // Description of [start end]
    sb.append('[').append(prefix.substring(start, end)).append(']');

    int omitSuffixLength = 8;
    int suffixVisibleLength = 5;
    if (prefix.length() - end > omitSuffixLength) {
      sb.append(prefix, end, end + suffixVisibleLength).append("...");
    } else {
      sb.append(prefix, end, prefix.length());
    }
    return sb.toString();
  }
}
