/*
 * One public int constant, zero, inlined wherever it is referenced.
 */
package app.signup2;

public final class PlaceholderIntsL1 {
    public static final int PLACEHOLDER_L1 = 0;
}
