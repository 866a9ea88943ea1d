/*
 * Holds two int constants, both zero, for the option UI.
 */
package app.ui.option;

public final class OptionDefaults {

    public static final int DEFAULT_VALUE_A = 0;

    public static final int DEFAULT_VALUE_B = 0;
}
