/*
 * Holds a profile's serial number, name, optional SNS id and image URL.
 */
package com.meltatec.feature.ralnenia_live.domain.entity

data class CalvaNoProfile(
    val sno: Long,
    val name: String,
    val snsId: String?,
    val profileImageUrl: String,
)
