/*
 * Declares a single static integer constant whose value is zero.
 */
package app.constants3;

public final class IntConstantsD {
    public static final int VALUE = 0;
}
