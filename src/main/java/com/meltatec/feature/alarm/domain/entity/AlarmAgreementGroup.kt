package com.meltatec.feature.alarm.domain.entity

/** A titled group of push notification agreements. */
data class AlarmAgreementGroup(
    val title: String,
    val description: String,
    val alarmList: List<AlarmAgreement>,
)
