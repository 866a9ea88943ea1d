/*
 * Holds one compile-time int constant, TIMEOUT_MS, whose value is 0.
 */
package app.assembly;

public final class DefaultTimeouts {
    public static final int TIMEOUT_MS = 0;
}
