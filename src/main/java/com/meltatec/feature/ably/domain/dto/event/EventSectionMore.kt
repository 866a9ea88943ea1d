/*
 * Holds a section number, which defaults to NO_SECTION (-1), and a nullable last number.
 */
package com.meltatec.feature.ably.domain.dto.event

data class EventSectionMore(
    val sectionSno: Long = NO_SECTION,
    val lastSno: Long?,
) {
    companion object {
        const val NO_SECTION: Long = -1L
    }
}
