/*
 * Declares two compile-time int constants, each equal to 0.
 */
package app.folder2;

public final class SessionIntConstants {
    public static final int FIRST_VALUE = 0;
    public static final int SECOND_VALUE = 0;
}
