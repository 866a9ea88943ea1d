/*
 * Holds one public int constant equal to zero, inlined where referenced.
 */
package app.signup2;

public final class PlaceholderIntsL2 {
    public static final int PLACEHOLDER_L2 = 0;
}
