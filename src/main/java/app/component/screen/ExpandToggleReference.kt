package app.component.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import kotlin.jvm.internal.FunctionReferenceImpl
import analytics3.CompositeTracker
import viewmodel.ComponentScreenController

/**
 * Reference to [ComponentScreenController.onToggleExpandableInfoHeader]; tracks analytics
 * when the user toggles the expandable info header.
 */
class ExpandToggleReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Boolean, Any?> {

    override fun invoke(isExpanded: Boolean): Any? {
        // The receiver must be a ComponentScreenController, otherwise the cast throws.
        val controller = receiver as ComponentScreenController
        val value = controller.screenState.componentScreen.value as ComponentScreen?
        if (value != null) {
            val header = value.expandableInfoHeader
            if (header != null) {
                // The header's own analytics come first. IS_ON and COUPON_NAME are added after
                // them, so they replace same-keyed entries, and null logging gives an empty base.
                CompositeTracker.track(
                    controller.screenContext.analyticsContext,
                    AnalyticsEvent.CLICK_TOGGLE,
                    0,
                    header.logging?.analytics.orEmpty() + mapOf(
                        AnalyticsParam.IS_ON.of(isExpanded),
                        AnalyticsParam.COUPON_NAME.of(header.title),
                    ),
                    null,
                    10,
                )
            }
        }
        return Unit
    }
}
