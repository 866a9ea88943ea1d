/*
 * Holds three int constants, CODE_FIRST through CODE_THIRD, each set to 0.
 */
package app.flags;

public final class StatusCodes {
    public static final int CODE_FIRST  = 0;
    public static final int CODE_SECOND = 0;
    public static final int CODE_THIRD  = 0;
}
