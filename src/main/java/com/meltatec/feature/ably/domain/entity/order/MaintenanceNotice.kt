/*
 * Non-null title and description pair, referenced as optional by AblypayBankOperation.
 */
package com.meltatec.feature.ably.domain.entity.order

data class MaintenanceNotice(
    val title: String,
    val description: String
)
