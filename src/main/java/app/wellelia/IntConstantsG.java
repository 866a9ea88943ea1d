/*
 * Holds a single compile-time integer constant equal to zero.
 */
package app.wellelia;

public final class IntConstantsG {
    public static final int VALUE = 0;
}
