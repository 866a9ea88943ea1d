/*
 * A zero int constant plus a mutable static flag that stays false until assigned.
 */
package app.signup2;

public final class ToggleFlags {
    public static final int PLACEHOLDER_K2 = 0;
    public static boolean enabled;
}
