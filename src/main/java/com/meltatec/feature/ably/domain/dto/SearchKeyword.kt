/*
 * Models search keyword entries as a sealed hierarchy. Each variant passes one of its own fields
 * up as the shared query, so callers read query the same way everywhere and can use an exhaustive
 * when.
 */
package com.meltatec.feature.ably.domain.dto

sealed class SearchKeyword(val query: String) {
    data class Recent(
        val keyword: String
    ) : SearchKeyword(keyword)

    /**
     * Popular is itself sealed, so a when can match all popular entries as one group before
     * checking individual subclasses.
     */
    sealed class Popular(query: String) : SearchKeyword(query) {
        data class Query(
            val keyword: String,
            val rank: Int,
            val ageRange: Int,
            val rankState: RankState
        ) : Popular(keyword) {
            /**
             * Declared in the body rather than the constructor, so equals, hashCode, copy and
             * toString ignore it.
             */
            var analyticsParams: Map<String, Any>? = null
        }
    }

    data class Suggester(
        val type: Type,
        val typeSno: Long?,
        val thumbnailUrl: String?,
        val suggest: String,
        val highlight: String,
        val deeplink: String?,
        val linkText: String?
    ) : SearchKeyword(suggest) {
        // Without explicit link text, falls back to a default label for the suggestion type
        fun getSafeLinkText() = linkText ?: when(type) {
            Type.CATEGORY -> "카테고리"
            Type.MARKET -> "마켓"
            Type.EVENT -> "기획전"
            // QUERY and DEEPLINK have no fallback, so a missing linkText yields null for them.
            Type.QUERY -> null
            Type.BRAND -> "브랜드"
            Type.LICENSED_IP -> "모아보기"
            Type.OFFICIAL_MARKET -> "바로가기"
            Type.SERVICE -> "서비스"
            Type.DEEPLINK -> null
        }

        enum class Type {
            CATEGORY,
            MARKET,
            EVENT,
            QUERY,
            BRAND,
            LICENSED_IP,
            OFFICIAL_MARKET,
            SERVICE,
            DEEPLINK
        }
    }

    /**
     * The query comes from displayKeyword, not rawKeyword.
     */
    data class RelatedQuery(
        val displayKeyword: String,
        val rawKeyword: String,
        val deepLink: String
    ) : SearchKeyword(displayKeyword)

    data class Recommend(
        val id: Int,
        val keyword: String,
        val index: Int,
        val deepLink: String?
    ) : SearchKeyword(keyword)
}
