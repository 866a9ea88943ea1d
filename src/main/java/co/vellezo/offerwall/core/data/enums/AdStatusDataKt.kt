/*
 * Converts AOAdStatus back to AdStatusData, the reverse of toEntity, and its exhaustive when
 * requires a branch for every model entry.
 */
@file:JvmName("AdStatusDataKt")

package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOAdStatus

internal fun AOAdStatus.toDto(): AdStatusData {
    return when(this) {
        AOAdStatus.NONE -> AdStatusData.NONE
        AOAdStatus.NORMAL -> AdStatusData.NORMAL
        AOAdStatus.EXCEED_TIME_CAP -> AdStatusData.EXCEED_TIME_CAP
        AOAdStatus.NO_PARTICIPATE -> AdStatusData.NO_PARTICIPATE
    }
}
