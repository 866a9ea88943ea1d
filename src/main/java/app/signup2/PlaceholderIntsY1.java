/*
 * One public int constant, zero, inlined wherever it is referenced.
 */
package app.signup2;

public final class PlaceholderIntsY1 {
    public static final int PLACEHOLDER_Y1 = 0;
}
