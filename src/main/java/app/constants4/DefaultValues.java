/*
 * Holds one public int constant, DEFAULT_VALUE, whose value is zero.
 */
package app.constants4;

public final class DefaultValues {
    public static final int DEFAULT_VALUE = 0;
}
