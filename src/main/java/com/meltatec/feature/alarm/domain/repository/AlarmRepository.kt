package com.meltatec.feature.alarm.domain.repository

import com.meltatec.feature.alarm.domain.entity.AlarmAgreementGroup

/** The member's per-activity push notification agreements. */
interface AlarmRepository {

    /** The agreements, in the server's groups and order. */
    suspend fun getAppActivityNotificationAgreements(): List<AlarmAgreementGroup>

    /** Turns the agreement with [code] on ([agreed]) or off. */
    suspend fun updateAgreement(code: String, agreed: Boolean)
}
