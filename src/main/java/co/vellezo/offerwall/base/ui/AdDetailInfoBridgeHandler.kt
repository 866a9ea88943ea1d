/*
 * Answers a bridge request by building an AOAdDetailInfo from the JSON fields and showing the
 * ad-detail bottom sheet through owner. It then suspends until the sheet reports dismissal.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.detailinfo.AOAdDetailInfo
import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import co.vellezo.offerwall.web.ext.aoToValueString
import co.vellezo.offerwall.web.ext.aoToValueStringOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject

internal class AdDetailInfoBridgeHandler(private val owner: UiBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> Any {
    override suspend fun invoke(
        request: AOBridgeRequest,
        json: JsonObject
    ): Any {
        // title, subtitle and eventNotice use the non-null reader. The other three fields use the
        // OrNull reader, so they may be absent from the JSON.
        val adDetailInfo = AOAdDetailInfo(
            title = json.aoToValueString("title"),
            subtitle = json.aoToValueString("subtitle"),
            eventNotice = json.aoToValueString("eventNotice"),
            noticeDetail = json.aoToValueStringOrNull("noticeDetail"),
            eventNoticeImage = json.aoToValueStringOrNull("eventNoticeImage"),
            eventNoticeDarkImage = json.aoToValueStringOrNull("eventNoticeDarkImage"),
        )
        // The coroutine resumes only when the dismissal lambda runs, so the value is always true.
        // An exception thrown while showing the sheet resumes with that exception, so the caller
        // fails instead of waiting forever.
        val dismissed = suspendCancellableCoroutine<Boolean> { cont ->
            try {
                owner.showAdDetailBottomSheet(adDetailInfo) {
                    // The lambda must run at most once, because resuming the same continuation
                    // twice throws.
                    cont.resume(true)
                }
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }
        // The sheet's dismissal is returned as true under key "dismissed".
        return dismissed.aoToSingleBridgeResult("dismissed")
    }
}
