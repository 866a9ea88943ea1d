/*
 * Holds two compile-time int constants, DEFAULT_ICON_PADDING and DEFAULT_ICON_SIZE, both 0.
 */
package app.textscan;

public final class IconDefaults {
    public static final int DEFAULT_ICON_PADDING = 0;
    public static final int DEFAULT_ICON_SIZE = 0;
}
