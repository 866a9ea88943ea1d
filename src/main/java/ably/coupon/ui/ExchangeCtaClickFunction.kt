/*
 * Bound function reference that, when invoked, reads the receiver view model's params and logs an
 * exchange CTA click with the mission type and availability flag. If missions are available, it
 * then requests navigation to the params deeplink, and it always ends by emitting a result event.
 */
package ably.coupon.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlin.jvm.internal.FunctionReferenceImpl
import app.constants3.CompleteExploreMissionViewModel
import app.navigation.NavigationRequest
import app.navigation.ResultEvent

class ExchangeCtaClickFunction(arity: Int, receiver: Any?, sameModuleAs: Class<*>?, name: String, descriptor: String, flags: Int) : FunctionReferenceImpl(arity, receiver, sameModuleAs, name, descriptor, flags), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke() {
        val vm = this.receiver as CompleteExploreMissionViewModel
        // With null params nothing is logged, navigated or emitted.
        val params = vm.params ?: return
        val hasMissions = params.hasAvailableMissionsToday
        vm.services.analytics.trackEventObject(
            AnalyticsEvent.CLICK_EXCHANGE_BOTTOM_SHEET_CTA,
            47,
            mapOf(
                AnalyticsParam.MISSION_TYPE of params.missionType,
                AnalyticsParam.HAS_AVAILABLE_MISSIONS of hasMissions,
            )
        )
        if (hasMissions) vm.emit(NavigationRequest.DeeplinkFactory(params.deeplink))
        // Emitted after the optional navigation request, whether or not it was made.
        vm.emit(ResultEvent(null))
    }
}
