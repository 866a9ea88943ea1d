/*
 * Profile entry keyed by sno, with a required status drawn from four fixed states and no nullable
 * field.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class LiveProfileBadge(
    val sno: Long,
    val name: String,
    val profileImageUrl: String,
    val profileStatus: ProfileStatus,
    val deeplink: String,
) {
    enum class ProfileStatus {
        LIVE,
        HAS_UNREAD_STORY,
        ALL_READ_STORY,
        DEFAULT,
    }
}
