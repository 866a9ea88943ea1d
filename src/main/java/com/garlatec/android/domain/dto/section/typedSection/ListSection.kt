/*
 * Adds an item list and an optional list id to a typed section that is also InhouseLoggable.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.section.TypedSection
import com.garlatec.android.domain.dto.section.logging.InhouseLoggable

interface ListSection<T> : TypedSection, InhouseLoggable {
    val itemList: List<T>
    val listId: String?
}
