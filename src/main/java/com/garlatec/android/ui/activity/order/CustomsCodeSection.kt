/*
 * Shows the customs code card of the order list when the member has a customs code, as a lazy-list
 * item lambda. On each composition it collects the view model's customsCodeEnabled flow into
 * lifecycle-aware state and combines that with the passed flag. Clicks go through
 * CustomsCodeClickAction to onClickCustomsCode.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.ably.domain.entity.order.MemberCustomsCode
import app.ui.divider.SectionDivider
import com.garlatec.android.compose.widget.order.CustomsCodeInfo
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Renders the saved customs code summary card when a personal customs code exists.
 */
internal class CustomsCodeSection(
    private val activity: OrderActivity,
    private val code: androidx.compose.runtime.State<MemberCustomsCode>,
    private val flag: androidx.compose.runtime.State<Boolean>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Displays the saved customs code summary card when a code is available.
     *
     * @param item the lazy item scope
     * @param composer the Compose composer for this recomposition
     * @param changedMask internal Compose change-tracking bit mask
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changedMask: Int) {
        Modifier.sentryTag("OrderContent")
        if ((changedMask and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    759655180,
                    changedMask,
                    -1,
                    "com.garlatec.android.ui.activity.order.OrderActivity.OrderContent.<anonymous>.<anonymous> (OrderActivity.kt:369)",
                )
            }
            // The flow is collected before the null check. That keeps the collection in every
            // composition of this item, whether or not the card is shown, so the call structure
            // stays the same in both cases.
            val state = OrderActivity.orderViewModel(activity).customsCodeEnabled
                .collectAsStateWithLifecycle(null, null, null, composer, 8, 7)
            val memberCustomsCode = OrderActivity.customsCode(code)
            if (memberCustomsCode != null) {
                SectionDivider(null, composer, 0, 1)
                // The enabled argument is true if the flag is set or the collected state holds
                // true. When the flag is set, readBool is not called because of short-circuit
                // evaluation.
                CustomsCodeInfo(
                    memberCustomsCode,
                    OrderActivity.isFlagSet(flag) || readBool(state),
                    CustomsCodeClickAction(OrderActivity.orderViewModel(activity)), null,
                    composer, 0, 8,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Reading the State here, during composition, makes a new flow value recompose this item.
     */
    private fun readBool(state: State<Boolean>): Boolean {
        return state.value
    }
}
