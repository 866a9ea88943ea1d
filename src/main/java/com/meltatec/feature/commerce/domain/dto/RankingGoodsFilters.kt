/*
 * Groups the filter options for ranking goods: market verticals with a two-level category tree,
 * age groups and periods. Each option carries its own queryValue map of parameters. DEFAULT has
 * all three lists empty.
 */
package com.meltatec.feature.commerce.domain.dto

data class RankingGoodsFilters(
    val marketVerticalTypes: List<MarketType>,
    val ages: List<Age>,
    val periods: List<Period>,
) {
    companion object {
        val DEFAULT = RankingGoodsFilters(
            marketVerticalTypes = listOf(),
            ages = listOf(),
            periods = listOf(),
        )
    }

    /**
     * This nested type is distinct from the Parcelable MarketType in the same package, so code
     * outside this class refers to it by its qualified name.
     */
    data class MarketType(
        val name: String,
        val sno: Long,
        val image: String,
        val categories: List<Category>,
        val queryValue: Map<String, Any>
    )

    /**
     * Both depth and the SubCategory list may be null, so callers must check them before use.
     */
    data class Category(
        val name: String,
        val sno: Long,
        val depth: Int?,
        val queryValue: Map<String, Any>,
        val categories: List<SubCategory>?
    )

    data class SubCategory(
        val name: String,
        val sno: Long,
        val depth: Int?,
        val queryValue: Map<String, Any>
    )

    data class Age(
        val name: String,
        val value: String,
        val queryValue: Map<String, Any>
    )

    data class Period(
        val name: String,
        val description: String,
        val tooltip: String,
        val value: String,
        val queryValue: Map<String, Any>
    )
}
