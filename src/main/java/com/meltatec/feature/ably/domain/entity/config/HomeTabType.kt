/*
 * Lists four home tab kinds, with a companion holding the string ids for custom tabs.
 */
package com.meltatec.feature.ably.domain.entity.config

enum class HomeTabType {
    CUSTOM,
    ATOMIC,
    WEBVIEW,
    REACT_NATIVE;

    companion object {
        const val CUSTOM_TODAY = "today"
        const val CUSTOM_RANKING_GOODS = "ranking"
        const val CUSTOM_RANKING_MARKET = "market_ranking"

        /**
         * Set of the three id constants above; contains checks are exact, case-sensitive string
         * matches.
         */
        val customIds: Set<String> =
            setOf(
                CUSTOM_TODAY,
                CUSTOM_RANKING_GOODS,
                CUSTOM_RANKING_MARKET
            )
    }
}
