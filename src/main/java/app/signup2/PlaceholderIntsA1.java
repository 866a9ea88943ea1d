/*
 * One public int constant, zero, inlined wherever it is referenced.
 */
package app.signup2;

public final class PlaceholderIntsA1 {
    public static final int PLACEHOLDER_A1 = 0;
}
