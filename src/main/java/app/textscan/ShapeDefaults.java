/*
 * Holds two compile-time int constants, DEFAULT_CORNER and DEFAULT_BORDER, both 0.
 */
package app.textscan;

public final class ShapeDefaults {
    public static final int DEFAULT_CORNER = 0;
    public static final int DEFAULT_BORDER = 0;
}
