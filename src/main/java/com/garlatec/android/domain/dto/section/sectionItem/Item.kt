/*
 * Exposes the wrapped value of type T that an entry carries.
 */
package com.garlatec.android.domain.dto.section.sectionItem

interface Item<T> {

    val item: T
}
