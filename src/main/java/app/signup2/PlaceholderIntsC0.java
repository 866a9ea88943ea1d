/*
 * Holds one public int constant equal to zero, inlined where referenced.
 */
package app.signup2;

public final class PlaceholderIntsC0 {
    public static final int PLACEHOLDER_C0 = 0;
}
