/*
 * Holds a single constant default timeout value, set to zero.
 */
package app.defaults;

public final class DefaultTimeouts {
    public static final int DEFAULT_TIMEOUT = 0;
}
