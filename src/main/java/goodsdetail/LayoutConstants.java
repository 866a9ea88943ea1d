/*
 * Holds a single int constant, DEFAULT_VALUE, which is zero.
 */
package goodsdetail;

public final class LayoutConstants {

    public static final int DEFAULT_VALUE = 0;
}
