/*
 * Holds one compile-time integer constant, zero, which is inlined wherever it is referenced.
 */
package app.constants3;

public final class IntConstantsC {
    public static final int VALUE = 0;
}
