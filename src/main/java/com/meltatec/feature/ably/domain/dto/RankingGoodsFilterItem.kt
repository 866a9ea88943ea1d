/*
 * Sealed set of ranking filter choices. Every variant carries a display name and a map of query
 * values, and adds its own fields, such as a numeric sno or an image.
 */
package com.meltatec.feature.ably.domain.dto

sealed class RankingGoodsFilterItem(
    val name: String,
    val queryValue: Map<String, Any>,
) {
    class Age(
        name: String,
        queryValue: Map<String, String>,
        val value: String,
    ) : RankingGoodsFilterItem(name, queryValue) {
        /**
         * Copies only name and value into an AgeTag, so queryValue is dropped.
         */
        fun toAgeTag(): AgeTag {
            return AgeTag(
                name,
                value,
            )
        }
    }

    class SubMarketType(
        name: String,
        queryValue: Map<String, String>,
        val sno: Long,
        val image: String,
    ) : RankingGoodsFilterItem(name, queryValue)

    class Category(
        name: String,
        queryValue: Map<String, String>,
        val sno: Long,
    ) : RankingGoodsFilterItem(name, queryValue)
}
