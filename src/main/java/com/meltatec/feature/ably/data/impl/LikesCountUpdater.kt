/*
 * Builds an updated user whose like count is raised or lowered by one.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.arch.user.entity.User

/**
 * 좋아요수 설정을 변경
 */
class LikesCountUpdater(
    private val liked: Boolean
) : (User) -> User {

    /**
     * An unlike never drops the count below zero, so a count of 0 stays 0 rather than becoming -1.
     */
    override fun invoke(user: User) = user.copy(
        likesCount = if (liked) user.likesCount + 1 else maxOf(user.likesCount - 1, 0)
    )
}
