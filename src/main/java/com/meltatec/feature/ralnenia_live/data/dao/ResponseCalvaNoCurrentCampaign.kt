/*
 * Models the current-campaign response as a nullable campaign with its number, title, live status
 * and optional start time; LiveStatus.toEntity maps each status one-to-one onto the domain
 * CalvaNoStatus.
 */
package com.meltatec.feature.ralnenia_live.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus
import java.util.Date

@Keep
@RuntimeKeep
data class ResponseCalvaNoCurrentCampaign(val campaign: Campaign?) {
    @Keep
    @RuntimeKeep
    data class Campaign(
        val sno: Long,
        val title: String,
        val liveStatus: LiveStatus,
        val liveStartedAt: Date?
    )

    @Keep
    @RuntimeKeep
    enum class LiveStatus {
        READY,
        REHEARSAL,
        LIVE,
        ENDED;

        /**
         * The when has no else branch, so a new LiveStatus constant will not compile until it is
         * given a CalvaNoStatus mapping.
         */
        fun toEntity(): CalvaNoStatus {
            return when (this) {
                READY -> CalvaNoStatus.READY
                REHEARSAL -> CalvaNoStatus.REHEARSAL
                LIVE -> CalvaNoStatus.LIVE
                ENDED -> CalvaNoStatus.ENDED
            }
        }
    }
}
