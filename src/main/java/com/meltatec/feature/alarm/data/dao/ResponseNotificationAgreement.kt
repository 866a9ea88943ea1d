/*
 * Response item for one notification agreement that toEntity maps into the domain AlarmAgreement.
 */
package com.meltatec.feature.alarm.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.alarm.domain.entity.AlarmAgreement

@Keep
@RuntimeKeep
data class ResponseNotificationAgreement(
    val title: String,
    val description: String?,
    val pushNotificationCode: String,
    val isOn: Boolean
) {
    /**
     * Arguments are passed by position, so they must follow AlarmAgreement's parameter order;
     * description may be null.
     */
    fun toEntity(): AlarmAgreement = AlarmAgreement(
        title, description, pushNotificationCode, isOn
    )
}
