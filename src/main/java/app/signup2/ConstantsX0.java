/*
 * Holds two public int constants, both zero, inlined where referenced.
 */
package app.signup2;

public final class ConstantsX0 {
    public static final int PLACEHOLDER_X0A = 0;
    public static final int PLACEHOLDER_X0B = 0;
}
