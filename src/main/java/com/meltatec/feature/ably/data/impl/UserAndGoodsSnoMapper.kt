package com.meltatec.feature.ably.data.impl

import com.meltatec.arch.user.entity.User
import app.filter.sync.TaggedGoodsItem

// Kind 0 decrements a user's favorites count; any other kind maps a tagged item to its goods number.
class UserAndGoodsSnoMapper(val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        // Clamped at zero, so a user with no favorites never gets a negative count.
        0 -> (value as User).copy(favoritesCount = maxOf(value.favoritesCount - 1, 0))
        else -> (value as TaggedGoodsItem).tagged.content.item.goodsSno
    }
}
