/*
 * Holds a single constant default flags value, set to zero.
 */
package app.constants;

public final class DefaultFlags {
    public static final int DEFAULT_FLAGS = 0;
}
