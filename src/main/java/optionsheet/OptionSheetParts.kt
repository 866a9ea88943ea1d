/*
 * Composable pieces of the purchase option sheet, most of them thin wrappers that pass their
 * arguments straight, in order, to the goods option components. ChosenOptionList lays out its own
 * rows in a LazyColumn and ends it with one item holding the links. PurchaseSummary adapts its
 * nullable inputs to the price component's parameters, and each of the three inline functions
 * forwards to a single inline component. Nothing here keeps state: every choice and count comes
 * from the caller, and every tap goes back out through the callbacks.
 */
package optionsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activityresult.ReportButton
import app.compose.LoadingIndicator
import app.fastdelivery.FastDeliveryActions
import app.goods.option.GoodsChosenOption
import app.goods.option.GoodsOptionPriceComponent
import app.goods.option.ProductInlineOptionGroupList
import app.goods.option.ProductInlineSelectedAttributeRow
import app.goods.option.ProductInlineSelectedOption
import app.offer.tracking.DownloadState
import app.offer.tracking.OptionItem
import app.purchase.option.PurchaseOptionPanel
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.DeliveryMessage
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.commerce.domain.dto.DeliveryBadge
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import pelnevio.SyroLixActions
import syrolix.SyroLixViewModel

/**
 * The option sheet's chosen options: one row per chosen option (count and delete), then the
 * "more options" link and the price report link; a spinner over them while [isLoading].
 */
@Composable
fun ChosenOptionList(
    chosenOptionList: List<PurchaseOptionPanel>,
    shakDeliveryInfoState: FastDeliveryActions,
    thirdPlDeliveryInfoState: SyroLixViewModel,
    syroLixInfoState: SyroLixActions,
    goodsOptionReportState: ReportButton,
    isLoading: Boolean,
    onClickMoreOption: () -> Unit,
    onClickDeleteChosenOption: (PurchaseOptionPanel) -> Unit,
    onClickAddEa: (PurchaseOptionPanel, Int) -> Unit,
    modifier: Modifier,
) {
    // The Box lets the loading spinner sit centred over the list without taking any layout room of
    // its own.
    Box(modifier = modifier) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Each chosen option gets one row, and its delete and count callbacks close over that
            // option, so the caller learns which panel was touched.
            items(chosenOptionList) { chosenOption ->
                GoodsChosenOption(
                    chosenOption,
                    shakDeliveryInfoState,
                    thirdPlDeliveryInfoState,
                    syroLixInfoState,
                    true,
                    { onClickDeleteChosenOption(chosenOption) },
                    { onClickAddEa(chosenOption, it) },
                    Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                )
            }
            // A single trailing item keeps the links after the last option row, so they scroll
            // with the list.
            item {
                Column(modifier = Modifier.padding(16.dp)) {
                    // Only the label is clickable, not the whole padded column around it.
                    Text(
                        text = "옵션 추가 선택",
                        modifier = Modifier.clickable(onClick = onClickMoreOption),
                        color = AppTheme.colors.textPrimary,
                    )
                    // goodsOptionReportState drives the report button; this list only places it.
                    ReportButton(goodsOptionReportState, Modifier.padding(top = 20.dp), Alignment.CenterStart)
                }
            }
        }
        // The spinner is drawn over the rows rather than in their place, so the list stays visible
        // while it loads.
        if (isLoading) {
            LoadingIndicator(Modifier.align(Alignment.Center), 24.dp, AppTheme.colors.indicator)
        }
    }
}

/**
 * The count and price of the chosen options with the coupon price; [onClickDeliveryInfo], when
 * given, opens the delivery info of [deliveryType].
 */
@Composable
fun PurchaseSummary(
    count: Int,
    price: Long,
    optionCouponState: DownloadState,
    freeDeliveryInfo: Boolean,
    isRequiredOptionSelected: Boolean,
    minimumRequiredOptionShown: Boolean,
    onClickDeliveryInfo: (() -> Unit)?,
    deliveryType: DeliveryType?,
    thirdPlDeliveryInfoState: SyroLixViewModel?,
    deliveryMessage: DeliveryMessage? = null,
    deliveryBadge: DeliveryBadge? = null,
) {
    // The price component gets the departure state as a lambda, so it reads departureState.value
    // itself when called; with no third-party state, both that lambda and the state are null. The
    // delivery info becomes clickable only when a handler is given; otherwise a plain Modifier is
    // passed.
    GoodsOptionPriceComponent(
        count,
        price,
        optionCouponState,
        freeDeliveryInfo,
        isRequiredOptionSelected,
        minimumRequiredOptionShown,
        thirdPlDeliveryInfoState?.let { state -> { state.departureState.value } },
        deliveryType,
        thirdPlDeliveryInfoState,
        if (onClickDeliveryInfo != null) Modifier.clickable(onClick = onClickDeliveryInfo) else Modifier,
        deliveryMessage,
        deliveryBadge,
    )
}

/** Inline mode: the option groups with their candidates ([ProductInlineOptionGroupList]). */
@Composable
fun InlineOptionGroups(
    optionGroup: List<OptionGroup>,
    inlineCandidatesByDepth: Map<Int, List<OptionComponent>>,
    onClickOptionComponent: (OptionComponent) -> Unit,
) = ProductInlineOptionGroupList(optionGroup, inlineCandidatesByDepth, onClickOptionComponent)

/** Inline mode, every group decided: the chosen attribute of each group. */
@Composable
fun InlineSelectedOptions(optionGroup: List<OptionGroup>) = ProductInlineSelectedAttributeRow(optionGroup)

/** Inline mode: the chosen option with its count buttons. */
@Composable
fun InlineChosenOption(
    chosenOption: PurchaseOptionPanel,
    selected: Boolean,
    onClickPlus: () -> Unit,
    onClickMinus: () -> Unit,
    modifier: Modifier,
) = ProductInlineSelectedOption(chosenOption, selected, onClickPlus, onClickMinus, modifier)
