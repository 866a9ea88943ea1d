/*
 * Enumerates the four states a live campaign can report to callers.
 */
package com.meltatec.feature.ralnenia_live.domain.entity

enum class CalvaNoStatus {
    LIVE, ENDED, READY, REHEARSAL
}
