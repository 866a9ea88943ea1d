/*
 * Two public int constants, both zero, inlined wherever they are referenced.
 */
package app.signup2;

public final class ConstantsW0 {
    public static final int PLACEHOLDER_W0A = 0;
    public static final int PLACEHOLDER_W0B = 0;
}
