/*
 * Reduces filter items to a nullable number and converts Category and UserStyleCategory values
 * into CategoryFilterItem.
 */
@file:JvmName("FilterCategoryItemKt")

package com.meltatec.feature.ably.domain.dto.filter

import com.meltatec.feature.ably.domain.dto.UserStyleCategory
import com.meltatec.feature.commerce.domain.dto.Category

// sno -1 stands for the "all" item
val FilterCategoryItem.snoWithoutAll: Long?
    get() {
        // For example, sno 12 returns 12, while sno -1 returns null.
        return when (sno) {
            -1L -> null
            else -> sno
        }
    }

/**
 * Copies name and sno unchanged, so a Category with sno -1 becomes the all item.
 */
fun Category.toFilterItem(): CategoryFilterItem {
    return CategoryFilterItem(
        name = name,
        sno = sno
    )
}

fun UserStyleCategory.toFilterItem(): CategoryFilterItem {
    return CategoryFilterItem(
        name = name,
        sno = sno
    )
}
