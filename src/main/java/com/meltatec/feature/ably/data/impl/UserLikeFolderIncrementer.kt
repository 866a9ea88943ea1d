/*
 * Returns a copy of the user with the like-folder count raised by one.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.arch.user.entity.User

class UserLikeFolderIncrementer : (User) -> User {
    override fun invoke(user: User) = user.copy(likeFoldersCount = user.likeFoldersCount + 1)
}
