/*
 * Pairs a rehearsal's entry code with its link, both required strings.
 */
package com.meltatec.feature.ralnenia_live.domain.entity

data class CalvaNoRehearsal(
    val entryCode: String,
    val link: String,
)
