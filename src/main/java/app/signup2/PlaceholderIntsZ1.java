/*
 * One public int constant, zero, inlined wherever it is referenced.
 */
package app.signup2;

public final class PlaceholderIntsZ1 {
    public static final int PLACEHOLDER_Z1 = 0;
}
