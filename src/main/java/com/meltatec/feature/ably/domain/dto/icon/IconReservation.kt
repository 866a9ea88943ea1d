/*
 * Holds a named reservation with an optional time window and checks that window against the
 * current time; the companion maps two known names to slot indices.
 */
package com.meltatec.feature.ably.domain.dto.icon

import java.util.Date

data class IconReservation(
    val name: String,
    val startedAt: Date?,
    val finishedAt: Date?
) {
    /**
     * A null start counts as started and a null end as not ended, so a reservation with both
     * bounds null is active.
     */
    fun isActive(): Boolean {
        return hasStarted && !hasEnded
    }

    val hasStarted: Boolean
        get() = startedAt?.before(Date()) ?: true

    val hasEnded: Boolean
        get() = finishedAt?.before(Date()) ?: false

    companion object {
        const val ACTIVE_ICON_NAME = "eblp_202611"
        const val ACTIVE_ICON_SLOT = 1
        const val PREVIOUS_ICON_NAME = "black_202610"

        /**
         * Returns the slot index for [name], or `null` if it isn't
         * recognized.
         */
        fun slotOf(name: String): Int? = when (name) {
            ACTIVE_ICON_NAME -> ACTIVE_ICON_SLOT
            PREVIOUS_ICON_NAME -> 0
            else -> null
        }
    }
}
