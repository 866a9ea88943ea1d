/*
 * Holds a single constant default code value, set to zero.
 */
package app.defaults;

public final class DefaultCodes {
    public static final int DEFAULT_CODE = 0;
}
