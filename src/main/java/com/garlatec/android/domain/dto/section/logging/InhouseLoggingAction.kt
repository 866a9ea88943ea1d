/*
 * Lists the event types that in-house logging records, each with the lowercase string id used for
 * it.
 */
package com.garlatec.android.domain.dto.section.logging

/**
 * 자사로깅에서 기록하게 되는 이벤트 종류열거형
 */
enum class InhouseLoggingAction(val id: String) {
    Click("click"),
    Display("display"),
    Like("like"),
    /**
     * UnLike and UnFavorite record the reversal of Like and Favorite under their own ids.
     */
    UnLike("unlike"),
    Favorite("favorite"),
    UnFavorite("unfavorite"),
    KeywordSearch("keyword_search")
}
