/*
 * Immutable notification guide with key, deletable flag, contents and one of three action types.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class NotificationGuide(
    val key: String,
    val actionType: Type,
    val deletable: Boolean,
    val contents: NotificationGuideContent
) {
    enum class Type {
        NONE, POPUP, DEEPLINK
    }
}
