/*
 * Holds one int constant, DEFAULT_INDEX, which is zero.
 */
package app.auth4;

public final class PlaceholderIntsA {
  public static final int DEFAULT_INDEX = 0;
}
