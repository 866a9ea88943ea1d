/*
 * One public int constant, zero, inlined wherever it is referenced.
 */
package app.signup2;

public final class PlaceholderIntsM {
    public static final int PLACEHOLDER_M = 0;
}
