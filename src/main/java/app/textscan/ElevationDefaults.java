/*
 * Holds two compile-time int constants, DEFAULT_ELEVATION and DEFAULT_SHADOW, both 0.
 */
package app.textscan;

public final class ElevationDefaults {
    public static final int DEFAULT_ELEVATION = 0;
    public static final int DEFAULT_SHADOW = 0;
}
