/*
 * Loading the class sets NONE to 0 and compiles, without keeping, a pattern for runs of combining
 * diacritical marks.
 */
package diacritics;

import java.util.regex.Pattern;

public final class DiacriticsPattern {

  public static final int NONE;

  static {
    NONE = 0;
    Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
  }
}
