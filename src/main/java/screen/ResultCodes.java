/*
 * Holds one compile-time int constant, value, which is 0.
 */
package screen;

public final class ResultCodes {
   public static final int value = 0;
}
