/*
 * Declares one static integer constant, zero, which is inlined at compile time.
 */
package app.wellelia;

public final class IntConstantsF {
    public static final int VALUE = 0;
}
