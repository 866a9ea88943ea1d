/*
 * Converts Category and UserStyleCategory into CategoryFilterItem, and maps the -1 sno to null.
 */
package com.garlatec.android.domain.dto.filter

import com.garlatec.android.domain.dto.Category
import com.garlatec.android.domain.dto.UserStyleCategory

/**
 * For example, an item with sno -1 gives null, while sno 5 gives 5.
 */
fun FilterCategoryItem.getSnoWithoutAll(): Long? {
    return if (sno == -1L) null else sno
}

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
