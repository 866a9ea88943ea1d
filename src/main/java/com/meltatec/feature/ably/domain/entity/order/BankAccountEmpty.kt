/*
 * Empty-state text: title and button are required, description may be null.
 */
package com.meltatec.feature.ably.domain.entity.order

data class BankAccountEmpty(
    val title: String,
    val description: String?,
    val button: String
)
