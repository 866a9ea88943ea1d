package com.meltatec.feature.ably.data.impl

import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.component.header.ComponentSelectableTitle

// Kind 0 increments a user's favorites count; any other kind maps a filter to its items.
class UserAndFilterMapper(val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        // A value of any other type throws ClassCastException instead of returning null.
        0 -> (value as User).copy(favoritesCount = value.favoritesCount + 1)
        else -> (value as ComponentSelectableTitle.Filter).itemList
    }
}
