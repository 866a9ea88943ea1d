/*
 * Holds one public int constant, DEFAULT_COUNT, set to zero.
 */
package app.ralrono;

public final class FormDefaults {
    public static final int DEFAULT_COUNT = 0;
}
