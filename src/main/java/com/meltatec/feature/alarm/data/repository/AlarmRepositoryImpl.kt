/*
 * Reads the member's notification agreement groups from the API and maps each returned item to an
 * entity. It turns one agreement on or off by calling one of two endpoints with that agreement's
 * code.
 */
package com.meltatec.feature.alarm.data.repository

import com.meltatec.feature.alarm.data.api.AlarmAPI
import com.meltatec.feature.alarm.data.dao.RequestCode
import com.meltatec.feature.alarm.domain.entity.AlarmAgreementGroup
import com.meltatec.feature.alarm.domain.repository.AlarmRepository
import network.ApiProvider

/** [AlarmRepository] over the notification-agreements API: agreed by POST, withdrawn by DELETE. */
class AlarmRepositoryImpl(
    apiProvider: ApiProvider,
) : AlarmRepository {

    private val api = apiProvider.create(AlarmAPI::class.java)

    override suspend fun getAppActivityNotificationAgreements(): List<AlarmAgreementGroup> =
        api.getAppActivityNotificationAgreements().itemList.map { it.toEntity() }

    /**
     * agreed picks the endpoint: true calls agree and false calls disagree, and both send the code
     * inside a RequestCode.
     */
    override suspend fun updateAgreement(code: String, agreed: Boolean) {
        if (agreed) {
            api.agreeAppActivityNotification(RequestCode(code))
        } else {
            api.disagreeAppActivityNotification(RequestCode(code))
        }
    }
}
