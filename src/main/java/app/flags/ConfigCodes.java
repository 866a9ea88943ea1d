/*
 * Holds two int constants, CODE_FIRST and CODE_SECOND, both set to 0.
 */
package app.flags;

public final class ConfigCodes {
    public static final int CODE_FIRST = 0;
    public static final int CODE_SECOND = 0;
}
