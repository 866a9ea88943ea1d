/*
 * Holds a single compile-time constant page index, fixed at zero.
 */
package app.goods.market;

public final class MarketConstants {

    public static final int initialPage = 0;
}
