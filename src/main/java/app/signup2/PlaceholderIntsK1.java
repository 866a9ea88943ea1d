/*
 * Holds one public int constant equal to zero, inlined where referenced.
 */
package app.signup2;

public final class PlaceholderIntsK1 {
    public static final int PLACEHOLDER_K1 = 0;
}
