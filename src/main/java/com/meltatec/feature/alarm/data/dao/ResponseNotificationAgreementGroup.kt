/*
 * Response group of notification agreements with a title and description, which toEntity converts
 * together with every item in alarmList.
 */
package com.meltatec.feature.alarm.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.alarm.domain.entity.AlarmAgreementGroup

@Keep
@RuntimeKeep
data class ResponseNotificationAgreementGroup(
    val title: String,
    val description: String,
    val alarmList: List<ResponseNotificationAgreement>
) {
    /**
     * Item order is kept, and an empty alarmList yields an empty list.
     */
    fun toEntity(): AlarmAgreementGroup = AlarmAgreementGroup(
        title, description, alarmList.map { it.toEntity() }
    )
}
