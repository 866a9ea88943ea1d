/*
 * Immutable value holding a bank's sno, name, code and icon URL, all required.
 */
package com.meltatec.feature.ably.domain.entity.order

data class Bank(
    val sno: Long,
    val name: String,
    val code: String,
    val iconUrl: String,
)
