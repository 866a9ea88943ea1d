/*
 * Holds one compile-time int constant, DEFAULT_SIZE, whose value is 0.
 */
package app.share2;

public final class LayoutDefaults {
    public static final int DEFAULT_SIZE = 0;
}
