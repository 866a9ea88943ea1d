/*
 * Links a bank sno to a maintenance notice, which may be null.
 */
package com.meltatec.feature.ably.domain.entity.order

data class AblypayBankOperation(
    val bankSno: Long,
    val maintenanceNotice: MaintenanceNotice?
)
