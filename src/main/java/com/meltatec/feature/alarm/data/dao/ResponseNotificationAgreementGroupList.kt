/*
 * Top-level body returned by the agreement list GET, holding the groups in itemList.
 */
package com.meltatec.feature.alarm.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseNotificationAgreementGroupList(
    val itemList: List<ResponseNotificationAgreementGroup>
)
