/*
 * Acts on deep links by first parsing the URI with the given `DeepLinkType`. Only `COUPON_REDEEM`
 * leads to any action. For that type, the parsed coupon numbers are redeemed between a loading
 * show and hide, a completion dialog is shown, and the screen then navigates to the parsed
 * `"destination"` or finishes. On failure, an error dialog and a loading hide are sent together. A
 * `ResponseKnownException` still goes on to the destination, while any other exception finishes
 * the screen.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import android.net.Uri
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.effect.global.LoadingEffects
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launch
import com.meltatec.feature.ably.domain.repository.CouponRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import com.garlatec.android.util.exception.ResponseKnownException

class DeepLinkActionViewModel(
    private val couponRepository: CouponRepository,
    private val resourceProvider: ResourceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    fun handleDeepLink(uri: Uri, actionType: DeepLinkType) {
        // `parse` runs for every type, even types that are then ignored.
        val data = actionType.parse(uri)
        when (actionType) {
            DeepLinkType.COUPON_REDEEM -> handleCouponRedeemAction(data)
            else -> {}
        }
    }

    private fun handleCouponRedeemAction(data: Map<String, Any?>) {
        // The coupon numbers must arrive as a `LongArray`. If the key is missing or holds another
        // type, such as a `List`, the screen finishes without calling the repository.
        screenContext.launch(block = {
            (data["coupon_sno[]"] as? LongArray)
                ?.let { configNos ->
                    sendAction(LoadingEffects.Show(messageId = MessageIds.couponRedeemLoading))
                    couponRepository.redeemCoupons(configNos.toList())
                    // This hide is reached only when redeeming succeeds. On the exception path,
                    // the hide is sent inside the wrapper instead.
                    sendAction(LoadingEffects.Hide())
                    executeAction(
                        DialogEffects.DialogEffect(
                            message = resourceProvider.getString(MessageIds.couponRedeemComplete),
                            positiveMessageId = MessageIds.couponRedeemDialogOk,
                            negativeMessageId = MessageIds.couponRedeemDialogDecline,
                        ),
                    )
                    // The return value of `executeAction` is not used, so the navigation that
                    // follows does not depend on it.
                    navigateToDestination(data)
                }
                ?: run {
                    screenContext.sendAction(FinishEffect())
                }
        }, onException = {
            screenContext.sendAction(
                ViewEffectWrapper(
                    GlobalEffect2.ErrorDialogEffect(it, MessageIds.couponRedeemError),
                    LoadingEffects.Hide(),
                ),
            )
            if (it !is ResponseKnownException) {
                sendAction(FinishEffect())
            } else {
                // Even after a known server error, the user is still sent to the link's
                // destination.
                navigateToDestination(data)
            }
        })
    }

    /**
     * Given `{"destination" to "x"}`, this sends `navigate("x")`. If the value is missing or is
     * not a `String`, the screen finishes instead.
     */
    private fun navigateToDestination(data: Map<String, Any?>) {
        (data["destination"] as? String)?.let { dest ->
            screenContext.sendAction(GlobalEffect.navigate(dest))
        } ?: run {
            screenContext.sendAction(FinishEffect())
        }
    }
}
