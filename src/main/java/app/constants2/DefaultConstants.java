/*
 * Holds one shared int constant, the zero index named ZERO_INDEX.
 */
package app.constants2;

public final class DefaultConstants {
    public static final int ZERO_INDEX = 0;
}
