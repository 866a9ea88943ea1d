/*
 * Holds one public int constant equal to zero, inlined where referenced.
 */
package app.signup2;

public final class PlaceholderIntsN0 {
    public static final int PLACEHOLDER_N0 = 0;
}
