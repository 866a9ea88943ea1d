/*
 * One public int constant, zero, inlined wherever it is referenced.
 */
package app.signup2;

public final class PlaceholderIntsD0 {
    public static final int PLACEHOLDER_D0 = 0;
}
