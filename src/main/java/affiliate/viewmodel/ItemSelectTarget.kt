package affiliate.viewmodel

/**
 * The kinds of nudge banner a goods detail shows; the name is logged as the nudge type.
 */
enum class ItemSelectTarget {
    DELIVERY,
    SELL_COUNT,
    PROMOTION_RANKING,
    TIME_SALE,
}
