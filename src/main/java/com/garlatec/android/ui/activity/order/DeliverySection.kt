/*
 * Builds the delivery item of the order list and picks one of two layouts by the Boolean from
 * OrderActivity.isAblyPayEnabled(loading). When it is true, the item shows DeliveryOptionInfo with
 * two remembered callbacks that read uiState. Otherwise it shows DeliveryInfo with the address,
 * customs code presence, saved flags, delivery request and a remembered callback that reads the
 * text state. The remaining callbacks look up the order view model from the activity when invoked.
 * A Sentry-tagged divider comes before either layout.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.Address
import com.meltatec.feature.ably.domain.dto.DeliveryRequest
import com.meltatec.feature.ably.domain.entity.order.MemberCustomsCode
import app.ui.divider.SectionDivider
import com.meltatec.feature.ably.viewmodel.model.OrderUiState
import com.garlatec.android.compose.widget.order.DeliveryInfo
import com.garlatec.android.compose.widget.order.DeliveryOptionInfo
import io.sentry.compose.SentryModifier.sentryTag

internal class DeliverySection(
    private val uiState: androidx.compose.runtime.State<OrderUiState>,
    private val activity: OrderActivity,
    private val text: androidx.compose.runtime.State<String>,
    private val loading: androidx.compose.runtime.State<Boolean>,
    private val addressState: androidx.compose.runtime.State<Address>,
    private val customsCode: androidx.compose.runtime.State<MemberCustomsCode>,
    private val flagA: androidx.compose.runtime.State<Boolean>,
    private val deliveryRequestState: androidx.compose.runtime.State<DeliveryRequest>,
    private val flagB: androidx.compose.runtime.State<Boolean>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: LazyItemScope, composer: Composer, changedMask: Int) {
        val modifier = Modifier.sentryTag("OrderContent")
        if ((changedMask and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1174981997,
                    changedMask,
                    -1,
                    "com.garlatec.android.ui.activity.order.OrderActivity.OrderContent.<anonymous>.<anonymous> (OrderActivity.kt:341)",
                )
            }
            SectionDivider(modifier, composer, 0, 1)
            // Each branch sits in its own replaceable group with a distinct key. Switching layouts
            // therefore replaces the whole group and its remembered slots rather than reusing
            // slots that belong to the other branch.
            if (OrderActivity.isAblyPayEnabled(loading)) {
                composer.startReplaceableGroup(1388836178)
                composer.startReplaceableGroup(1388836246)
                // composer.changed compares uiState with the value stored at the last composition.
                // A new lambda is built and stored only if the value differs or the slot is still
                // Empty; otherwise the earlier instance is reused, so the widget receives an
                // identical argument and can skip. The lambda reads uiState.value when called, not
                // when built.
                val uiStateChanged = composer.changed(uiState)
                var onInfoClick = composer.rememberedValue()
                if (uiStateChanged || onInfoClick == Composer.Companion.Empty) {
                    onInfoClick = { uiState.value }
                    composer.updateRememberedValue(onInfoClick)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1388836322)
                // A second changed call on the same state is needed because this remembered slot
                // sits in its own group and keeps its own stored value to compare against.
                val uiStateChangedAgain = composer.changed(uiState)
                var addressInfoClick = composer.rememberedValue()
                if (uiStateChangedAgain || addressInfoClick == Composer.Companion.Empty) {
                    addressInfoClick = { uiState.value }
                    composer.updateRememberedValue(addressInfoClick)
                }
                composer.endReplaceableGroup()
                // The unchecked casts hold only because the slots read above contain exactly the
                // lambdas stored in them. A value of a non-function type in those slots would fail
                // the cast at run time.
                DeliveryOptionInfo(
                    onInfoClick as () -> Unit,
                    addressInfoClick as () -> Unit,
                    { OrderActivity.orderViewModel(activity) },
                    { OrderActivity.orderViewModel(activity) },
                    { OrderActivity.orderViewModel(activity) },
                    { OrderActivity.orderViewModel(activity) },
                    modifier, composer, 512, 64,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1388836740)
                val address = OrderActivity.deliveryAddress(addressState)
                // hasCustomsCode is true whenever a customs code object exists, whatever its
                // contents.
                val hasCustomsCode = OrderActivity.customsCode(customsCode) != null
                val isDeliverySaved = OrderActivity.isFlagSet(flagA)
                val showAddressChange = { OrderActivity.orderViewModel(activity) }
                val deliveryRequest = OrderActivity.deliveryRequest(deliveryRequestState)
                val clickDeliverySelect = { OrderActivity.orderViewModel(activity) }
                val isSaveDeliveryRequest = OrderActivity.isFlagSaved(flagB)
                composer.startReplaceableGroup(1388837257)
                // This uses the same remember pattern keyed on the text State. The callback is
                // rebuilt only when that State changes, and it returns text.value at call time.
                val textChanged = composer.changed(text)
                var personalCustomsCodeShow = composer.rememberedValue()
                if (textChanged || personalCustomsCodeShow == Composer.Companion.Empty) {
                    personalCustomsCodeShow = { text.value }
                    composer.updateRememberedValue(personalCustomsCodeShow)
                }
                composer.endReplaceableGroup()
                DeliveryInfo(
                    address,
                    hasCustomsCode,
                    isDeliverySaved,
                    showAddressChange,
                    deliveryRequest,
                    clickDeliverySelect,
                    isSaveDeliveryRequest,
                    personalCustomsCodeShow as () -> String,
                    { OrderActivity.orderViewModel(activity) },
                    modifier, composer, 0, 512,
                )
                composer.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
