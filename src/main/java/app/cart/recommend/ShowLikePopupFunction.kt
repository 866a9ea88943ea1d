/*
 * Shows the anonymous-user popup for the liked-goods limit and suspends until it reports back. The
 * dialog result goes to AnonymousResultCallback, which resumes this call on a true
 * ANONYMOUS_RESULT and cancels it otherwise.
 */
package app.cart.recommend

import target.ActionGroup
import analytics.AnalyticsEvent
import app.navigation.DialogEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import app.auth4.AnonymousParams

/** 
 * Shows a popup for users who have liked too many goods while anonymous.
 */
class ShowLikePopupFunction(private val receiver: FenbeRiaPresenter) {
    suspend operator fun invoke() {
        // A false or missing result cancels the continuation, so the caller sees a
        // CancellationException instead of a normal return.
        return suspendCancellableCoroutine<kotlin.Unit> { continuation ->
            receiver.screenContext.emit(
                DialogEvent.ComponentActionSkinInfo(
                    action = ActionGroup.ANONYMOUS,
                    args = mapOf(
                        "ANONYMOUS_PARAM" to AnonymousParams(
                            eventView = AnalyticsEvent.VIEW_POPUP_LIKE_GOODS_LIMIT,
                            eventClick = AnalyticsEvent.CLICK_LIKE_POPUP_SIGN_UP,
                            description = "상품 5개 찜 완료!"
                        )
                    ),
                    onResult = AnonymousResultCallback(continuation)
                )
            )
        }
    }
}
