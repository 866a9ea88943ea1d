/*
 * Holds a single int constant, DEFAULT_CODE, whose value is 0.
 */
package app.flags;

public final class FlagDefaults {

    public static final int DEFAULT_CODE = 0;
}
