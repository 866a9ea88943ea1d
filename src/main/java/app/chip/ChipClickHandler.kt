/*
 * Turns a tap on a text chip into an analytics event followed by navigation. The handler is a
 * suspend function object built from one ChipItem; invoking it first reports the click through the
 * tracker held by the item's screen context, then opens the chip's deeplink through that same
 * context.
 */
package app.chip

import analytics3.CompositeTracker
import app.navigation.NavigationRequest
import com.meltatec.util.entity.logging.plus
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.coupon.state2.ChipItem

class ChipClickHandler(
    private val state: ChipItem
) : suspend () -> Unit {
    override suspend fun invoke() {

        val screenContext = state.screenContext

        val tracker: CompositeTracker =
            screenContext
                .retainedState

        val chip = state.chip

        val attributes =
            mapOf(
                AnalyticsParam
                    .NAME
                    .pairWith(
                        chip.name
                    )
            )

        // The chip-name param is combined with the item's own logging analytics params, while the
        // extras come separately from its logging.
        tracker
            .trackEventObject(
                event =
                    AnalyticsEvent
                        .CLICK_HORIZONTAL_CHIP_LIST,

                params = attributes
                    .plus(
                        state
                            .logging
                            .analytics
                    ),

                extras = state
                    .logging
                    .ablyOnlyLog
            )

        // Runs only after trackEventObject returns, because invoke performs the two steps in
        // sequence.
        screenContext
            .navigate(
                NavigationRequest
                    .create(
                        uri = chip.deeplink
                    )
            )
    }
}
