/*
 * Holds the ranking filter choices: market vertical types, each with its own categories, and age
 * options. Every level carries a queryValue map beside its display fields.
 */
package com.meltatec.feature.ably.domain.dto

data class RankingGoodsFilters(
    val marketVerticalTypes: List<MarketType>,
    val ages: List<Age>,
) {

    data class MarketType(
        val name: String,
        val sno: Long,
        val image: String,
        val categories: List<Category>,
        val queryValue: Map<String, Any>,
    )

    data class Category(
        val name: String,
        val sno: Long,
        val queryValue: Map<String, Any>,
    )

    data class Age(
        val name: String,
        val value: String,
        val queryValue: Map<String, Any>,
    ) {
        /**
         * Keeps only name and value, so queryValue is not carried into the AgeTag.
         */
        fun toAgeTag(): AgeTag = AgeTag(name, value)
    }

    companion object {
        /**
         * Has no markets and no ages.
         */
        val DEFAULT = RankingGoodsFilters(listOf(), listOf())
    }
}
