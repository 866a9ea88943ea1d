/*
 * Declares a single int constant, DEFAULT_VALUE, equal to zero.
 */
package app.main;

public final class ZoneConstants {
    public static final int DEFAULT_VALUE = 0;
}
