/*
 * Lists the main tab kinds and checks whether a MainTab's configuration fits its type.
 */
package com.meltatec.feature.ably.domain.entity.config

enum class MainTabType {
    CUSTOM,
    ATOMIC,
    WEBVIEW,
    DEEPLINK,
    REACT_NATIVE,
    ;

    companion object {
        const val CUSTOM_HOME = "home"
        const val CUSTOM_RANKING = "ranking"
        const val CUSTOM_LIKE = "like"
        const val CUSTOM_OVERVIEW = "overview"
        const val WEBVIEW_MYPAGE = "mypage"

        private val VALID_CUSTOM_ID_LIST = setOf(CUSTOM_HOME, CUSTOM_RANKING, CUSTOM_LIKE, CUSTOM_OVERVIEW)

        fun validation(mainTab: MainTab?): Boolean {
            return when (mainTab?.type) {
                // Custom tabs pass only with id home, ranking, like or overview, so id "mypage"
                // fails.
                CUSTOM -> VALID_CUSTOM_ID_LIST.contains(mainTab.id)
                ATOMIC, REACT_NATIVE -> true
                WEBVIEW -> true
                // Deeplink tabs need a non-null "deeplink" entry in defaultQuery; a null tab or
                // type gives false.
                DEEPLINK -> mainTab.defaultQuery?.get("deeplink") != null
                else -> false
            }
        }
    }
}
