/*
 * Returns a copy of the User with likeFoldersCount lowered by one, clamped so 0 stays 0.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.arch.user.entity.User

class LikeFolderCountDecrementer : (User) -> User {
    override fun invoke(user: User) = user.copy(
        likeFoldersCount = (user.likeFoldersCount - 1).coerceAtLeast(0)
    )
}
