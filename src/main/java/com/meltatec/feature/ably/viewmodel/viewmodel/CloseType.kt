/*
 * Sealed set of two startup effects emitted by TodayMetaViewModel: one carries a campaign key, the
 * other a preview broadcast's details.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import app.effect3.Effect2

sealed class CloseType : Effect2() {
    class ShowIxmeRioCampaign(
        val campaignKey: String,
    ) : CloseType()

    class ShowGarneRixPreview(
        val broadcastSno: Long,
        val title: String,
        val marketName: String,
        val playbackUrl: String,
        val marketSno: Long?,
        val deeplink: String,
    ) : CloseType()
}
