/*
 * Draws the Ably Pay item of the order list as a lazy-list item lambda. It reads point, Ably
 * payment, benefit, payment and order states through OrderActivity accessors during composition,
 * and it emits a point-use row and a payment-benefit row. The row's click handlers are small
 * action objects that look up the order view model from the activity only when invoked. Display
 * tracking on the benefit row ends in RefreshOrderCoroutine, which calls onPaymentBenefitShown.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayBenefit
import com.meltatec.feature.ably.domain.entity.order.OrderInfo
import com.meltatec.feature.ably.domain.entity.order.Payment
import com.meltatec.feature.ably.domain.entity.order.PaymentAbly
import com.meltatec.feature.ably.domain.entity.order.PaymentType
import app.compose.state.DisplayState
import app.compose.state.trackDisplay
import app.ui.divider.SectionDivider
import com.meltatec.feature.ably.ui.widget.order.AblyPayPointInfo
import com.meltatec.feature.ably.viewmodel.viewmodel.order.AblyPayViewModel
import com.garlatec.android.compose.widget.order.PaymentBenefitInfo
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Renders Ably Pay point and benefit controls for order flow.
 */
internal class AblyPaySection(
    private val activity: OrderActivity,
    private val displayState: DisplayState,
    private val pointState: State<Long>,
    private val paymentAbly: State<PaymentAbly>,
    private val benefitA: State<OrderAblyPayBenefit>,
    private val payment: State<Payment>,
    private val benefitB: State<OrderAblyPayBenefit>,
    private val orderInfo: State<OrderInfo>,
    private val flag: State<Boolean>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Renders the Ably Pay point container and benefit row when applicable.
     *
     * @param item the lazy item scope
     * @param composer the Compose composer for this recomposition
     * @param changedMask internal Compose change-tracking bit mask
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changedMask: Int) {
        val modifier = Modifier.sentryTag("OrderContent")
        // When the change mask test gives 16 and the composer is skipping, skipToGroupEnd keeps
        // the earlier output; every other case composes the body.
        if ((changedMask and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -70998454,
                    changedMask,
                    -1,
                    "com.garlatec.android.ui.activity.order.OrderActivity.OrderContent.<anonymous>.<anonymous> (OrderActivity.kt:409)",
                )
            }
            // A zero point value hides everything below, including the benefit row. With 1500
            // points, a non-null Ably payment and a non-null benefitA, the item emits a divider,
            // point info, a divider and benefit info. With a null Ably payment it emits only the
            // second divider and PaymentBenefitInfo.
            if (OrderActivity.pointValue(pointState) != 0L) {
                val ably = OrderActivity.paymentAbly(paymentAbly)
                // The outer group opens whether or not the Ably payment is null and closes after
                // the if. The inner group opens and closes only inside the non-null branch. These
                // start and end calls must stay exactly paired when the branches change.
                composer.startReplaceableGroup(1388839243)
                if (ably != null) {
                    val value = OrderActivity.benefitA(benefitA)
                    composer.startReplaceableGroup(1388839289)
                    if (value != null) {
                        SectionDivider(null, composer, 0, 1)
                        // The selected flag is true only when the chosen payment's key is ABLY; a
                        // null payment gives false. The bank flag is true when at least one
                        // account exists. PointUseAction keeps the State rather than its value, so
                        // a click uses the point value current at click time.
                        AblyPayPointInfo(
                            OrderActivity.payment(payment)?.key == PaymentType.ABLY,
                            OrderActivity.pointValue(pointState),
                            value,
                            OrderActivity.benefitB(benefitB),
                            ably.bankAccountList.isEmpty().not(),
                            AblyPayInfoClickAction(activity),
                            AblyPayToggleAction(activity),
                            PointUseAction(activity, pointState),
                            null,
                            composer,
                            0,
                            256,
                        )
                    }
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
                SectionDivider(modifier, composer, 0, 1)
                // Order info is read three times; when it is null, the benefit and section
                // arguments become null through the safe calls. trackDisplay gets the shared
                // displayState and a reference to RefreshOrderCoroutine.invoke.
                PaymentBenefitInfo(
                    OrderActivity.orderInfo(orderInfo),
                    OrderActivity.isFlagSet(flag),
                    OrderActivity.orderViewModel(activity).ablyPayViewModel,
                    OrderActivity.orderInfo(orderInfo)?.paymentBenefit,
                    OrderActivity.orderInfo(orderInfo)?.paymentBenefitSection,
                    Modifier.trackDisplay(
                        Any(),
                        displayState,
                        0L,
                        0.4f,
                        RefreshOrderCoroutine(activity)::invoke,
                    ),
                    composer,
                    AblyPayViewModel.`$stable` shl 6,
                    0,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
