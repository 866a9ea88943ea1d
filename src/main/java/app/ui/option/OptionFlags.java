/*
 * Two layout type constants. Both are zero, so they compare equal.
 */
package app.ui.option;

public final class OptionFlags {

    public static final int LAYOUT_TYPE_COMPACT = 0;

    public static final int LAYOUT_TYPE_DEFAULT = 0;
}
