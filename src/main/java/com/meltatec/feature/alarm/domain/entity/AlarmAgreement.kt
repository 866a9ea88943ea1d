package com.meltatec.feature.alarm.domain.entity

/** One push notification the member can turn on or off, by its push notification code. */
data class AlarmAgreement(
    val title: String,
    val description: String?,
    val pushNotificationCode: String,
    val isOn: Boolean,
) {
    /** The key the agreement is updated by. */
    val id: String get() = pushNotificationCode

    val agreed: Boolean get() = isOn
}
