/*
 * Holds two compile-time int constants, DEFAULT_BACKGROUND and DEFAULT_FOREGROUND, both 0.
 */
package app.share2;

public final class ColorDefaults {
    public static final int DEFAULT_BACKGROUND = 0;
    public static final int DEFAULT_FOREGROUND = 0;
}
