/*
 * Wraps one nullable profile, so callers must handle its absence.
 */
package com.meltatec.feature.ralnenia_live.domain.entity

data class CalvaNoMyProfileResponse(
    val profile: CalvaNoProfile?,
)
