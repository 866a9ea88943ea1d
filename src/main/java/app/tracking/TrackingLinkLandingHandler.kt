/*
 * Handles coupon actions from tracking links. Each action is checked for login, then issues either
 * a single coupon or a coupon pack, reports the result in a dialog or toast, logs an analytics
 * event and finally opens the link's redirect. Both issue methods call requireLoginThen first.
 * When the user is logged out, it shows a prompt, returns false and passes on a callback that
 * relaunches the same issue method in the screen's scope, so the action starts again from the top.
 * All UI output goes through screenContext, either as emitted events or as awaited effects.
 */
package app.tracking

import app.intent.action.IntentAction
import android.net.Uri
import com.meltatec.feature.ably.domain.entity.trackinglink.LandingAction
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.R
import app.auth2.CouponDownloadUseCase2
import app.auth2.CouponRepositoryHolder
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.DialogEvent
import app.navigation.DialogRoute
import app.navigation.NavigationRequest
import app.repository.LandingRepository
import app.coroutine.SavedStateProperty
import app.coroutine.savedStateProperty
import kotlinx.coroutines.launch
import screen.ScreenContext
import user.UserSession

class TrackingLinkLandingHandler(
    internal val screenContext: ScreenContext,
    internal val trackingLinkRepository: LandingRepository,
    private val downloadCouponUseCase: CouponDownloadUseCase2,
    private val redeemCouponPackUseCase: CouponRepositoryHolder,
    @JvmField internal val userRepository: UserSession,
) {
    internal val trackingLinkActionHandled: SavedStateProperty<Boolean> = screenContext.handle.savedStateProperty(
        key = "TRACKING_LINK_ACTION_HANDLED",
        initialValue = false
    )

    suspend fun issueCoupon(
        id: LandingAction.IssueCoupon,
        accessToken: String,
        isOwner: Boolean,
    ) {
        // The lambda captures the same arguments, so a relaunch repeats this exact call. On that
        // second pass the user is logged in and execution continues past this check.
        val loggedIn = requireLoginThen(id.name) {
            screenContext.launch {
                issueCoupon(id, accessToken, isOwner)
            }
        }
        // Returning here also skips openRedirect, because the redirect sits in the finally block
        // below. A logged-out user sees no redirect until the relaunched call runs.
        if (!loggedIn) {
            return
        }
        try {
            downloadCouponUseCase.downloadCoupon(id.sno)
            logCompleteDownloadCoupon(id.sno, accessToken)
            // The Boolean returned by the dialog effect is ignored here. The redirect in finally
            // runs only after this call returns.
            screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
                DialogEvent.DialogParams(
                    title = if (isOwner) {
                        "쿠폰이 발급되었어요"
                    } else {
                        "친구가 선물한 쿠폰이 발급되었어요"
                    },
                    message = id.name,
                    positiveTextRes = R.string.ok,
                ),
            )
        } catch (e: ResponseKnownException) {
            // Only ResponseKnownException becomes a toast. Any other exception still runs the
            // finally redirect and then propagates to the caller.
            val message = couponErrorMessage(e, id.name, isOwner)
            screenContext.emit(DialogRoute.ToastEvent(message))
        } finally {
            openRedirect(id.redirect)
        }
    }

    suspend fun issueCouponPack(
        pack: LandingAction.IssueCouponPack,
        accessToken: String,
    ) {
        val loggedIn = requireLoginThen(pack.name) {
            screenContext.launch {
                issueCouponPack(pack, accessToken)
            }
        }
        if (!loggedIn) {
            return
        }
        try {
            // Unlike issueCoupon, there is no catch. Any failure skips the log and the dialog,
            // opens the redirect in finally and is rethrown.
            redeemCouponPackUseCase.couponRepository.checkoutCart(pack.sno)
            logCompleteDownloadCoupon(pack.sno, accessToken)
            screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
                DialogEvent.DialogParams(
                    title = "에이블리",
                    message = "쿠폰이 발급되었습니다.\n쿠폰함에서 확인해주세요!",
                    positiveTextRes = R.string.ok,
                ),
            )
        } finally {
            openRedirect(pack.redirect)
        }
    }

    private fun couponErrorMessage(
        e: ResponseKnownException,
        actionName: String,
        isOwner: Boolean,
    ): String {
        val detailMessage = e.detail?.message
        // Known codes are checked before the server message, so for these codes the server text is
        // never shown. For example, code "37" with isOwner false yields the friend variant that
        // includes actionName.
        if (e.detail?.code == "37") {
            return if (isOwner) {
                "‘${actionName}’ 쿠폰을 이미 받았어요"
            } else {
                "친구가 선물한 ‘${actionName}’을 이미 받았어요"
            }
        } else if (e.detail?.code == "56") {
            return if (isOwner) {
                "쿠폰의 유효기간이 지나 받을 수 없어요."
            } else {
                "친구가 선물한 쿠폰의 유효기간이 지나 받을 수 없어요."
            }
        } else if (!detailMessage.isNullOrBlank()) {
            return if (isOwner) {
                detailMessage
            } else {
                "친구가 쿠폰을 선물했지만, $detailMessage"
            }
        } else {
            return "쿠폰을 발급받지 못했습니다"
        }
    }

    // Returns true only when the user is already logged in; otherwise offers the login
    // screen and runs the given function once the login has finished.
    private suspend fun requireLoginThen(actionName: String, function: () -> Unit): Boolean {
        if (userRepository.isLoggedIn()) {
            return true
        }
        // When the dialog yields true, the sign-in screen is requested. When it yields false,
        // nothing is emitted and the action is dropped.
        val safeToRun: Boolean = screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
            effect = DialogEvent.DialogParams(
                title = "친구가 선물한 쿠폰이 있어요",
                message = actionName,
                positiveTextRes = R.string.tracking_link_login_to_get_coupon,
                negativeTextRes = R.string.close,
            ),
        )
        if (safeToRun) {
            screenContext.emit(
                NavigationRequest(
                    action = IntentAction.Sign,
                    // Runs only if sign-in actually succeeded (an OK result while logged in);
                    // closing or cancelling it drops the action.
                    callback = CouponResultListener(this, function) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>,
                ),
            )
        }
        // False is returned even after sign-in is requested. The caller stops here, and the work
        // continues only through the callback.
        return false
    }

    private fun logCompleteDownloadCoupon(sno: Long, accessToken: String) {
        // The same event and fixed number are used for both single coupons and packs. accessToken
        // is sent as the tracking content parameter.
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
            47,
            mapOf(
                AnalyticsParam.COUPON_SNO.pairWith(sno.toString()),
                AnalyticsParam.TRACKING_CONTENT.pairWith(accessToken),
            ),
        )
    }

    internal fun openRedirect(redirect: String?) {
        // A null or empty redirect opens nothing.
        if (redirect.isNullOrEmpty()) {
            return
        }
        // Links already in the app's own scheme are emitted unchanged. Anything else is wrapped in
        // a webview deeplink.
        val deeplink = if (redirect.startsWith("ably://")) {
            redirect
        } else {
            val path = Uri.parse(redirect).path.orEmpty()
            val eventDetail = eventPaths.any { it.matches(path) }.toString()
            "ably://webview?title_bar=$eventDetail&url=${Uri.encode(redirect)}"
        }
        screenContext.emit(
            NavigationRequest.DeeplinkFactory.create(deeplink),
        )
    }

    private companion object {
        /**
         * The pattern allows exactly one segment after /events, with an optional trailing slash.
         * Deeper paths do not match.
         */
        val eventPaths = listOf("^/events/[^/]+/?$".toRegex())
    }
}
