/*
 * Builds the rows of the order screen's lazy list from a set of observable states and the hosting
 * OrderActivity. Calling the builder with a LazyListScope first adds either ready-mode order item
 * rows or a header with optional grouped items, then the price detail, delivery, customs code,
 * emoney, ably pay, price summary and terms sections in that fixed order. States read directly in
 * invoke decide which rows exist. States read inside an item block are read only when that row
 * composes. User actions from the rows go back through activity.orderViewModel.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.arch.experiment.ABExperiment
import com.meltatec.feature.ably.domain.dto.Address
import com.meltatec.feature.ably.domain.dto.DeliveryRequest
import com.meltatec.feature.ably.domain.entity.order.MemberCustomsCode
import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayBenefit
import com.meltatec.feature.ably.domain.entity.order.OrderInfo
import com.meltatec.feature.ably.domain.entity.order.Payment
import com.meltatec.feature.ably.domain.entity.order.PaymentAbly
import app.compose.state.DisplayState
import com.meltatec.feature.ably.ui.display.clickable
import com.meltatec.feature.ably.ui.widget.TermsWidget
import com.meltatec.feature.ably.ui.widget.divider.DividerWidget
import com.meltatec.feature.ably.ui.widget.order.OrderItemWidget
import com.meltatec.feature.ably.viewmodel.model.OrderModel
import com.meltatec.feature.ably.viewmodel.state.OrderItemGroup
import com.garlatec.android.compose.widget.order.BenefitSectionWidget
import com.garlatec.android.compose.widget.order.OrderItemsWidget
import com.garlatec.android.compose.widget.order.PriceSummaryWidget
import com.garlatec.android.compose.widget.order.PriceSummaryWidgetLegacy
import com.garlatec.android.util.activity.ActivityLinks

/**
 * Holds State holders rather than plain values, so each read yields the current value at the time
 * the list is built or a row is composed. As a (LazyListScope) -> Unit, an instance can be used
 * wherever lazy list content is expected.
 */
private class OrderLazyColumnBuilder(
    private val isReady: State<Boolean>,
    private val groups: State<List<OrderItemGroup>>,
    private val isCustomsShown: MutableState<Boolean>,
    private val errorCode: State<Int>,
    private val totalAmount: State<Long>,
    private val showBenefit: State<Boolean>,
    private val quantities: State<Map<Int, Long>>,
    private val showOptions: State<Boolean>,
    private val memo: State<String>,
    private val isMember: State<Boolean>,
    private val activity: OrderActivity,
    private val orderModel: State<OrderModel>,
    private val termsLink: State<String>,
    private val address: State<Address>,
    private val customsCode: State<MemberCustomsCode>,
    private val deliveryRequest: State<DeliveryRequest>,
    private val isEmoneyOn: State<Boolean>,
    private val tempCode: State<Int>,
    private val discountA: State<Long>,
    private val discountB: State<Long>,
    private val orderInfo: State<OrderInfo?>,
    private val paymentKey: State<String>,
    private val point: State<Long>,
    private val paymentAbly: State<PaymentAbly>,
    private val display: DisplayState,
    private val benefitAmount: State<Long>,
    private val ablyPayBenefit: State<OrderAblyPayBenefit>,
    private val payment: State<Payment?>,
    private val ablyPayBenefit2: State<OrderAblyPayBenefit>,
    private val totalBenefit: State<Long>,
    private val couponAmount: State<Long>,
    private val isAblyPayOn: State<Boolean>,
    private val isTermsShown: State<Boolean>,
    private val termsText: State<String?>,
) : (LazyListScope) -> Unit {
    // Row order on screen follows the order of the scope.item calls below. Only isReady and
    // isCustomsShown change which rows are added.
    override fun invoke(scope: LazyListScope) {
        // In ready mode, a single header row comes first, then one row per item of each group, in
        // list order. A group with no items adds no rows.
        if (isReady.value) {
            scope.item { OrderItemsHeader() }
            groups.value.forEach { orderItemByShopType ->
                val items = orderItemByShopType.items()
                // No key is given, so these rows are identified by their position in the list.
                scope.items(items) { orderItem ->
                    OrderItemWidget.Content(
                        orderItem = orderItem.item(),
                    )
                }
            }
        } else {
            // The header section gets isCustomsShown as a MutableState it can write to. A change
            // there alters whether the check just below adds the grouped item rows on the next
            // build.
            scope.item {
                OrderHeaderSection(
                    isCustomsShown = isCustomsShown,
                    errorCode = errorCode,
                    totalAmount = totalAmount,
                    showBenefit = showBenefit,
                )
            }
            // This is read outside any item block, so it controls whether the grouped rows exist
            // at all, not just what they show.
            if (isCustomsShown.value) {
                OrderItemsWidget.orderItems(
                    scope,
                    groups.value,
                    quantities.value,
                )
            }
        }
        // Every section from here on is added in both modes, so the list always ends with these
        // seven rows.
        scope.item {
            PriceDetailSection(
                showOptions = showOptions,
                memo = memo,
                isMember = isMember,
                activity = activity,
            )
        }
        scope.item {
            DeliverySection(
                orderModel = orderModel,
                activity = activity,
                termsLink = termsLink,
                isReady = isReady,
                address = address,
                customsCode = customsCode,
                isMember = isMember,
                deliveryRequest = deliveryRequest,
                isEmoneyOn = isEmoneyOn,
            )
        }
        scope.item {
            CustomsCodeSection(
                activity = activity,
                customsCode = customsCode,
                isMember = isMember,
            )
        }
        scope.item {
            EmoneySection(
                activity = activity,
                totalAmount = totalAmount,
                tempCode = tempCode,
                discountA = discountA,
                discountB = discountB,
                orderInfo = orderInfo,
                paymentKey = paymentKey,
                point = point,
                paymentAbly = paymentAbly,
            )
        }
        scope.item {
            AblyPaySection(
                activity = activity,
                display = display,
                benefitAmount = benefitAmount,
                paymentAbly = paymentAbly,
                ablyPayBenefit = ablyPayBenefit,
                payment = payment,
                ablyPayBenefit2 = ablyPayBenefit2,
                orderInfo = orderInfo,
                isMember = isMember,
            )
        }
        // The summary row is always added. If orderInfo is null, the row shows nothing, not even
        // the divider.
        scope.item {
            val orderInfo = orderInfo.value
            orderInfo ?: return@item
            DividerWidget.Content()
            // Only variant "B" gets the new summary plus the benefit section. Any other result
            // falls back to the legacy summary.
            if (ABExperiment.getVariant("EXP1176") == "B") {
                // totalDiscount adds discountA and couponAmount; for example, 1000 and 500 give
                // 1500. Tapping the summary reloads the order through the view model.
                PriceSummaryWidget.Content(
                    totalBenefit = totalBenefit.value,
                    totalPrice = orderInfo.pricings.totalConsumer,
                    totalPricePerUnit = orderInfo.pricings.totalGoodsDc,
                    totalDiscount = discountA.value + couponAmount.value,
                    totalPayment = if (isAblyPayOn.value) {
                        // With ably pay on, no payment total is passed, and the summary is left to
                        // handle the null. Otherwise the total is totalAmount.
                        null
                    } else {
                        totalAmount.value
                    },
                    modifier = Modifier.clickable(
                        interactionSource = Any(),
                        display = display,
                        0L,
                        0.6f,
                        onClick = { activity.orderViewModel.reloadOrder() },
                    ),
                )
                // The benefit section flow is collected with lifecycle awareness, so it is only
                // observed while this row is composed and the lifecycle allows it.
                val pendingReviews by activity.orderViewModel
                    .benefitSection()
                    .collectAsStateWithLifecycle()

                // A null section skips both the extra divider and the benefit widget.
                pendingReviews?.let { section ->
                    DividerWidget.Content()
                    // paymentKey is null whenever payment is null. The two reward callbacks are
                    // passed as view model method references.
                    BenefitSectionWidget.Content(
                        state = section,
                        paymentKey = payment.value?.key,
                        onClickMembershipReward = activity.orderViewModel::onClickMembershipReward,
                        onClickReviewReward = activity.orderViewModel::onClickReviewReward,
                        modifier = Modifier.clickable(
                            interactionSource = Any(),
                            display = display,
                            0L,
                            0.6f,
                        ) {
                            // A tap on the benefit section as a whole calls extraOrder, separately
                            // from the membership and review reward callbacks above.
                            activity.orderViewModel.extraOrder()
                        },
                    )
                }
            } else {
                // The legacy summary gets the same totals and reload-on-click as variant "B", but
                // no benefit section follows it.
                PriceSummaryWidgetLegacy.Content(
                    totalBenefit = totalBenefit.value,
                    totalPrice = orderInfo.pricings.totalConsumer,
                    totalPricePerUnit = orderInfo.pricings.totalGoodsDc,
                    totalDiscount = discountA.value + couponAmount.value,
                    totalPayment = if (isAblyPayOn.value) {
                        null
                    } else {
                        totalAmount.value
                    },
                    modifier = Modifier.clickable(
                        interactionSource = Any(),
                        display = display,
                        0L,
                        0.6f,
                        onClick = { activity.orderViewModel.reloadOrder() },
                    ),
                )
            }
        }
        scope.item {
            // The terms row is always present but stays empty while hidden. A null termsText is
            // shown as an empty string, and links open through ActivityLinks with the activity as
            // context.
            if (isTermsShown.value) {
                TermsWidget.Content(
                    terms = orderInfo.value?.terms,
                    termsText = termsText.value ?: "",
                    openBrowser = { link -> ActivityLinks.openLink(activity, link) },
                )
            }
        }
    }
}
