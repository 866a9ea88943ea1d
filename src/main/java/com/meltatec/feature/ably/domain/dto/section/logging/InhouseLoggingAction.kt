package com.meltatec.feature.ably.domain.dto.section.logging

import com.garlatec.android.domain.dto.section.logging.DataParam

/**
 * id is the string logged as the event name, so changing it changes what is sent.
 */
enum class InhouseLoggingAction(val id: String) {

    Click("click"),
    Display("display"),
    Like("like"),
    UnLike("unlike"),
    Favorite("favorite"),
    UnFavorite("unfavorite"),
    KeywordSearch("keyword_search");

    /**
     * return map holding the logging event name of this action
     */
    val eventName: Map<String, Any> get() = mapOf(DataParam.LOGGING_EVENT_NAME.fieldName to id)

}
