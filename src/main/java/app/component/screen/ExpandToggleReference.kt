package app.component.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import kotlin.jvm.internal.FunctionReferenceImpl
import app.assembly.ComponentScreenViewModel2

/**
 * Reference to the component screen view model's onToggleExpandableInfoHeader; tracks analytics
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
        // The receiver must be the component screen's view model, otherwise the cast throws.
        val controller = receiver as ComponentScreenViewModel2
        val value = controller.componentScreen.value as ComponentScreen?
        if (value != null) {
            val header = value.expandableInfoHeader
            if (header != null) {
                // The header's own analytics come first. IS_ON and COUPON_NAME are added after
                // them, so they replace same-keyed entries, and null logging gives an empty base.
                controller.screenContext.tracker.trackEventObject(
                    AnalyticsEvent.CLICK_TOGGLE,
                    params = header.logging?.analytics.orEmpty() + mapOf(
                        AnalyticsParam.IS_ON.of(isExpanded),
                        AnalyticsParam.COUPON_NAME.of(header.title),
                    ),
                )
            }
        }
        return Unit
    }
}
