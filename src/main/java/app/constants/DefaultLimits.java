/*
 * Holds a single constant default limit value, set to zero.
 */
package app.constants;

public final class DefaultLimits {
    public static final int DEFAULT_LIMIT = 0;
}
