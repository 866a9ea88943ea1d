/*
 * Holds one public int constant equal to zero, inlined where referenced.
 */
package app.signup2;

public final class PlaceholderIntsZ0 {
    public static final int PLACEHOLDER_Z0 = 0;
}
