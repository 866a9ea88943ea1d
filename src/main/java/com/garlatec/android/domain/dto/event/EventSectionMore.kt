/*
 * Holds a section number, defaulting to NO_SECTION (-1), and an optional lastSno.
 */
package com.garlatec.android.domain.dto.event

data class EventSectionMore(
    val sectionSno: Long = NO_SECTION,
    val lastSno: Long?
) {

    companion object {
        const val NO_SECTION: Long = -1
    }
}
