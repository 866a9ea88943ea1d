/*
 * Holds string constants for experiments: each key, and for most keys a target value of A or B to
 * match against.
 */
package com.garlatec.android.domain.dto

object ExperimentKey {

    /**
     * This key has two target constants, A and B, where the other targeted keys have one.
     */
    const val GOODS_DETAIL_INQUIRY_MARKET_KEY = "EXP28"
    const val GOODS_DETAIL_INQUIRY_MARKET_TARGET_A = "A"
    const val GOODS_DETAIL_INQUIRY_MARKET_TARGET_B = "B"

    const val GOODS_DETAIL_MARKET_CATEGORY_TROPHY_EXPOSE_KEY = "EXP31"
    const val GOODS_DETAIL_MARKET_CATEGORY_TROPHY_TARGET = "B"

    const val KREAM_NEW_GOODS_BENEFIT_KEY = "EXP42"
    const val KREAM_NEW_GOODS_BENEFIT_TARGET = "B"

    /**
     * These two keys have no target constant here.
     */
    const val DIRECT_ON_BOARDING_23PLUS = "EXP37"
    const val DIRECT_ON_BOARDING_23MINUS = "EXP38"

    const val KREAM_SIMILAR_GOODS_KEY = "EXP39"
    const val KREAM_SIMILAR_GOODS_TARGET = "B"

    const val KREAM_FIRST_PURCHASE_2000_BENEFIT_KEY = "EXP41"
    const val KREAM_FIRST_PURCHASE_2000_BENEFIT_TARGET = "B"

    const val KREAM_CHANGE_MARKET_TAB_KEY = "EXP18"
    const val KREAM_CHANGE_MARKET_TAB_TARGET = "B"

}
