package com.meltatec.feature.ably.domain.dto

/**
 * A contact's phone entry picked from the address book: the display name and the number.
 */
data class Phone(
    val name: String,
    val number: String,
)
