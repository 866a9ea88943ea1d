/*
 * Models each kind of search keyword as one sealed hierarchy, so a when over SearchKeyword or
 * Suggester can be checked for covering every case. Every subclass hands one of its own string
 * fields to the base query property.
 */
package com.garlatec.android.domain.dto

sealed class SearchKeyword(val query: String) {

    data class Recommend(val id: Int, val keyword: String, val index: Int, val deepLink: String?) : SearchKeyword(keyword)

    @com.meltatec.arch.network.RuntimeKeep
    data class PopularQuery(val keyword: String,
                            val rank: Int,
                            val ageRange: Int,
                            val rankState: RankState,
                            var ageRangeString: String? = null
    ) : SearchKeyword(keyword) {
        enum class RankState { STAY, UP, DOWN }
    }

    data class Recent(val keyword: String) : SearchKeyword(keyword)

    /**
     * query is built from displayKeyword, while rawKeyword stays a separate field.
     */
    data class RelatedQuery(val displayKeyword: String, val rawKeyword: String, val deepLink: String) : SearchKeyword(displayKeyword)

    sealed class Suggester(s: String) : SearchKeyword(s) {
        enum class SuggesterType {
            CATEGORY,
            MARKET,
            EVENT,
            QUERY
        }

        data class LinkSuggester(val type: SuggesterType,
                               val typeSno: Long,
                               val thumbnailUrl: String?,
                               val suggest: String,
                               val highlight: String,
                               val deeplink: String?
        ) : Suggester(suggest)

        data class QuerySuggester(val suggest: String,
                                  val highlight: String,
                                  val deeplink: String?
        ) : Suggester(suggest)

        /**
         * Divider is a singleton with an empty query and no fields of its own.
         */
        object Divider : Suggester("")
    }
}
