/*
 * Holds one compile-time int constant, PAGE_SIZE, whose value is 0.
 */
package app.assembly;

public final class PageSizes {
    public static final int PAGE_SIZE = 0;
}
