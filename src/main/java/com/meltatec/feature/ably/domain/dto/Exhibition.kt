/*
 * Describes an exhibition with its likes, tags, filter and closing date; text fields default to
 * non-empty text, and isNew is set after construction.
 */
package com.meltatec.feature.ably.domain.dto

import com.meltatec.feature.ably.domain.dto.content.ContentFilter
import com.meltatec.feature.ably.domain.dto.content.ContentTag
import java.util.Date

data class Exhibition(
    val sno: Long,
    val title: String = "제목이 없어요",
    val bannerLink: String = "banner_link이 없어요",
    val type: Type? = null,
    val closedAt: Date? = null,
    val isLikedStyleContents: Boolean,
    val likesCount: Int,
    val tags: List<ContentTag> = listOf(),
    val filter: ContentFilter?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isNew = false

    enum class Type {
        YOUTUBE, COLLECTION
    }
}
