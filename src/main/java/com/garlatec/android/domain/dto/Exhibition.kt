/*
 * Holds one exhibition entry: an id, display text with placeholder defaults, an optional type and
 * open and close dates, like state and tags.
 */
package com.garlatec.android.domain.dto

import com.garlatec.android.domain.dto.content.ContentFilter
import com.garlatec.android.domain.dto.content.ContentTag
import java.util.Date

data class Exhibition(
    val sno: Long,
    val title: String = "제목이 없어요",
    val description: String = "description이 없어요",
    val thumbnail: String = "thumbnail이 없어요",
    val bannerLink: String = "banner_link이 없어요",
    val typeName: String = "",
    val type: Type? = null,
    val openedAt: Date? = null,
    val closedAt: Date? = null,
    val thumbnailRatio: Float,
    val isLikedStyleContents: Boolean,
    val likesCount: Int,
    val tags: List<ContentTag> = listOf(),
    val filter: ContentFilter?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy resets it to false.
     */
    var isNew: Boolean = false

    enum class Type { YOUTUBE, COLLECTION }

    /**
     * Returns false when type is null or YOUTUBE.
     */
    fun isContentType() =
        type == Type.COLLECTION
}
