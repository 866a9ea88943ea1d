/*
 * Draws the emoney and point item of the order list: a divider, then EmoneyInfo. EmoneyInfo gets
 * values read through the activity's State accessors and action objects that forward coupon,
 * all-emoney, point-text and Ably Pay benefit events to the view models. Whether the member has
 * emoney comes from a remembered derivedStateOf over HasEmoneyState. The Ably Pay benefit banner
 * is passed in only one case.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.entity.order.OrderInfo
import com.meltatec.feature.ably.domain.entity.order.PaymentAbly
import app.ui.divider.SectionDivider
import com.garlatec.android.compose.widget.order.EmoneyInfo
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Renders the emoney and point section of the order screen.
 */
internal class EmoneySection(
    private val activity: OrderActivity,
    private val emoneyState: State<Long>,
    private val pointState: State<Int>,
    private val usedState: State<Long>,
    private val balanceState: State<Long>,
    private val orderInfo: State<OrderInfo>,
    private val benefitText: State<String>,
    private val pointAmount: State<Long>,
    private val paymentAbly: State<PaymentAbly>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: LazyItemScope, composer: Composer, changedMask: Int) {
        val modifier = Modifier.sentryTag("OrderContent")
        if ((changedMask and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    344328363,
                    changedMask,
                    -1,
                    "com.garlatec.android.ui.activity.order.OrderActivity.OrderContent.<anonymous>.<anonymous> (OrderActivity.kt:381)",
                )
            }
            SectionDivider(modifier, composer, 0, 1)
            composer.startReplaceableGroup(1388838088)
            var hasEmoney = composer.rememberedValue()
            // The derived state is created only when the slot is Empty, with no key. It is built
            // once and keeps the emoneyState from that first composition. derivedStateOf
            // recomputes on emoney changes, but readers see a change only when the result flips
            // between zero and nonzero.
            if (hasEmoney == Composer.Companion.Empty) {
                hasEmoney = derivedStateOf(HasEmoneyState(emoneyState))
                composer.updateRememberedValue(hasEmoney)
            }
            composer.endReplaceableGroup()
            // Member emoney falls back to 0L when order info or its member is null.
            EmoneyInfo(
                (hasEmoney as State<Boolean>).value,
                OrderActivity.pointUnit(pointState),
                OrderActivity.usedAmount(usedState),
                CouponClickAction(OrderActivity.orderViewModel(activity)),
                OrderActivity.balance(balanceState),
                OrderActivity.orderInfo(orderInfo)?.member?.emoney ?: 0L,
                OrderActivity.benefitText(benefitText),
                OrderActivity.pointAmount(pointAmount),
                AllEmoneyClickAction(OrderActivity.orderViewModel(activity)),
                PointTextChangeAction(OrderActivity.orderViewModel(activity)),
                run {
                    // The banner is passed only when an Ably payment exists with an empty bank
                    // account list. Two accounts give null, no accounts give benefitBanner, and a
                    // null Ably payment also gives null through the safe call.
                    val ably = OrderActivity.paymentAbly(paymentAbly)
                    if (ably != null && !ably.bankAccountList.isEmpty()) {
                        null
                    } else {
                        OrderActivity.paymentAbly(paymentAbly)?.benefitBanner
                    }
                },
                AblyPayBenefitClickAction(
                    OrderActivity.orderViewModel(activity).ablyPayViewModel,
                ),
                modifier, composer, 0, 0, 4096,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
