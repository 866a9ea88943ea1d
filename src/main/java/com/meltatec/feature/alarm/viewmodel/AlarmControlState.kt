package com.meltatec.feature.alarm.viewmodel

import com.meltatec.feature.alarm.domain.entity.AlarmAgreementGroup

/** What the alarm control screen shows: the three member switches and the per-activity agreements. */
data class AlarmControlState(
    val smsAllowed: Boolean = false,
    val pushAllowed: Boolean = false,
    val nightPushAllowed: Boolean = false,
    val agreements: List<AlarmAgreementGroup> = emptyList(),
)
