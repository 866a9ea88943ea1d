/*
 * Holds one compile-time int constant, DEFAULT_SPACING, whose value is 0.
 */
package app.textscan;

public final class SpacingDefaults {
    public static final int DEFAULT_SPACING = 0;
}
