/*
 * Renders the bottom purchase-option sheet of a goods page. The body is one of three layouts: an
 * inline layout when inlineMode.isInline is true, the list of already chosen options, or the
 * option-selection layout. BuyOptionScreen works out sold-out and restock flags from the last
 * entry of chosenOptionList. It keeps the displayed delivery type and option component in
 * remembered state that a LaunchedEffect refreshes, and it passes every user action back to the
 * caller through lambdas. Delivery info sheets open by writing true into the infoVisible flows of
 * the three delivery states, which are collected here as mutable state.
 */
package app.delivery.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import banner.BannerRow
import app.ui.button.ButtonColor
import buttoncolortwo.ButtonColorsTwo
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.R
import deliveryinfo.DeliveryInfoSheet
import app.ui.divider.SectionDivider
import kotlinx.coroutines.flow.MutableStateFlow
import app.compose.LoadingIndicator
import app.activityresult.ReportButton as ReportButtonState
import optionsheet.ChosenOptionList
import app.goods.option.DeliveryOptionHeader
import optionsheet.InlineChosenOption
import optionsheet.InlineOptionGroups
import optionsheet.InlineSelectedOptions
import app.goods.option.MinimumAmountNudging
import app.goods.option.OptionGroupList as OptionList
import optionsheet.PurchaseSummary
import app.activityresult.ReportButton
import app.offer.tracking.BannerInfo
import app.offer.tracking.DownloadState as OptionCouponState
import app.offer.tracking.OptionItem as OptionListState
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.purchase.option.PurchaseOptionPanel
import app.fastdelivery.FastDeliveryActions as ShakDeliveryState
import state.collectAsMutableState
import syrolix.SyroLixViewModel as ThirdPlDeliveryState
import app.ui2.AppTheme
import pelnevio.SyroLixActions as SyroLixState

const val INITIAL_FLAGS = 0

private val previewStateFlow = MutableStateFlow(true)

private val promotionBanner =
    PromotionBanner(
        "https://example.com/icon.png",
        "#F5F5F5",
        "뷰티 구매하면 무조건 10% 페이백",
        "#000000",
        null,
        null,
        "https://example.com/deeplink",
    )

/**
 * Draws either two equal-width buttons (cart and buy) or, while isSelectingOption is true, a
 * single full-width cancel button. Cart and buy are both enabled only when chosenOptionList is
 * non-empty and isDisabled is false, so an empty list disables both whatever the other flags are.
 * The buy button also takes its loading state from isEnabled. The caller's modifier goes on the
 * outer Row or on the cancel button, while the inner buttons use weight(1f) to split the width
 * that buttonSpacing leaves.
 */
@Composable
fun BottomBuyOptionButton(
    chosenOptionList: List<PurchaseOptionPanel>,
    isSelectingOption: Boolean,
    isEnabled: Boolean,
    isDisabled: Boolean,
    onClickCart: () -> Unit,
    onClickBuy: () -> Unit,
    onClickCancelOptionSelect: () -> Unit,
    modifier: Modifier = Modifier,
    primaryButtonStyle: PrimaryButtonStyle? = PrimaryButtonStyle.Large,
) {
    // The medium style gets slightly wider spacing between the buttons.
    val buttonSpacing = if (primaryButtonStyle == PrimaryButtonStyle.Medium) 9.dp else 8.dp

    if (!isSelectingOption) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(buttonSpacing),
        ) {
            val isChosenOptionListNotEmpty = chosenOptionList.isNotEmpty()
            PrimaryButton(
                text = "장바구니",
                modifier = Modifier.weight(1f),
                style = primaryButtonStyle,
                colorRole = ButtonColor.GRAY,
                onClick = onClickCart,
                enabled = isChosenOptionListNotEmpty && !isDisabled,
            )

            val isButtonEnabled = isChosenOptionListNotEmpty && !isDisabled
            PrimaryButton(
                text = stringResource(R.string.buy),
                modifier = Modifier.weight(1f),
                style = primaryButtonStyle,
                colorRole = ButtonColorsTwo.GRAY,
                onClick = onClickBuy,
                enabled = isButtonEnabled,
                loading = isEnabled,
            )
        }
    } else {
        PrimaryButton(
            text = stringResource(R.string.option_select_cancel),
            modifier = modifier.fillMaxWidth(),
            style = primaryButtonStyle,
            colorRole = ButtonColor.GRAY,
            onClick = onClickCancelOptionSelect,
        )
    }
}

/**
 * Builds the sheet as a Column of a weighted body, a divider, an optional inline summary and a
 * footer. Inline mode comes from inlineMode.isInline and takes precedence over isSelectingOption;
 * only when it is false does isSelectingOption choose between the chosen-option list and the
 * selection layout. Several flags reach the callees under other names: for example isEnabled,
 * isDisabled and isLoading become isCategorySelected, isEnabledOption and isOptionSheetVisible in
 * SelectOptionLayout. Check the mapping at each call site before changing a flag.
 */
@Composable
fun BuyOptionScreen(
    isSelectingOption: Boolean,
    chosenOptionList: List<PurchaseOptionPanel>,
    deliveryType: DeliveryType,

    isEnabled: Boolean,
    isDisabled: Boolean,
    isLoading: Boolean,

    shakDeliveryInfoState: ShakDeliveryState,
    thirdPlDeliveryInfoState: ThirdPlDeliveryState,
    syroLixInfoState: SyroLixState,
    goodsOptionReportState: ReportButtonState,
    count: Int,
    price: Long,
    optionCouponState: OptionCouponState,
    isInlineVisible: Boolean,
    isPrimary: Boolean,

    optionGroup: List<OptionGroup>,
    selectedOption: Option?,
    selectedOptionGroup: OptionGroup?,
    promotionBannerStateList: List<PromotionBanner>,
    optionComponentList: List<OptionComponent>,
    selectedRestockOption: OptionListState?,

    setOfOptionSnoSubscribedRestock: Set<Long>,
    discount: Long,
    deliveryMessage: String?,
    onClickMoreOption: () -> Unit,
    onClickDeleteChosenOption: (PurchaseOptionPanel) -> Unit,
    onClickAddEa: (PurchaseOptionPanel, Int) -> Unit,
    onDeliveryOnlyChangedChanged: (Boolean) -> Unit,
    onClickOption: (OptionGroup) -> Unit,
    onClickOptionComponent: (OptionComponent) -> Unit,
    onClickRestockNotification: (OptionComponent) -> Unit,
    onClickCart: () -> Unit,
    onClickBuy: () -> Unit,
    onClickCancelOptionSelect: () -> Unit,
    onTopHandleDrag: (Float) -> Unit,
    onTopHandleDragEnd: () -> Unit,
    inlineMode: BannerInfo,
    inlineCandidatesByDepth: Map<Int, List<OptionComponent>>,
    isInlineRestockRequesting: Boolean,
    onClickInlineRestock: () -> Unit,

    modifier: Modifier = Modifier,
) {
    // Every inline-only value below depends on this flag; when it is false, lastPurchaseOption is
    // null and both sold-out flags are false.
    val isInlineRestock = inlineMode.isInline
    // The last chosen option, only while inline and only when it is sold out.
    val lastPurchaseOption: Option? = if (isInlineRestock) {
        // takeIf keeps the Option only when isSoldout is set, so a chosen option that is still
        // available yields null here.
        chosenOptionList.lastOrNull()?.totalState?.value?.takeIf { it.isSoldout }
    } else {
        null
    }

    // At most one of the two flags is true: a sold-out last option either accepts restock
    // notifications or does not, and both flags are false when nothing is sold out. Example:
    // isSoldout true and isPossibleApplyingRestockNoti false give the disabled sold-out footer.
    val isShowInlineRestock = lastPurchaseOption != null && lastPurchaseOption.isPossibleApplyingRestockNoti
    val isSoldOutWithoutRestock = lastPurchaseOption != null && !lastPurchaseOption.isPossibleApplyingRestockNoti

    // True when every option group has at most one inline candidate and a selected component.
    val isAllOptionDecided = remember(isInlineRestock, optionGroup, inlineCandidatesByDepth) {
        // An empty optionGroup gives false; otherwise all() would return true for an empty list. A
        // depth missing from inlineCandidatesByDepth counts as zero candidates. Example: groups at
        // depth 1 and 2 with one and zero candidates, both with a selected component, give true; a
        // group with three candidates gives false.
        isInlineRestock && optionGroup.isNotEmpty() && optionGroup.all { group ->
            (inlineCandidatesByDepth[group.depth]?.size ?: 0) <= 1 && group.selectedOptionComponent != null
        }
    }

    // Both holders are keyed on deliveryType, so a new delivery type recreates them.
    // displayedDeliveryType starts at the new value, and displayedOptionComponent falls back to
    // null until the effect below runs.
    val displayedDeliveryType = remember(deliveryType) { mutableStateOf(deliveryType) }
    val displayedOptionComponent = remember(deliveryType) { mutableStateOf<OptionComponent?>(null) }

    // Runs after composition and writes only in inline mode, so outside it the displayed values
    // keep whatever they last held. The effect restarts whenever the chosen list, delivery type,
    // mode or candidate map changes, so the summary follows the option component of the last
    // chosen entry.
    LaunchedEffect(chosenOptionList, deliveryType, isInlineRestock, inlineCandidatesByDepth) {
        if (isInlineRestock) {
            displayedDeliveryType.value = deliveryType
            displayedOptionComponent.value = chosenOptionList.lastOrNull()?.optionComponent
        }
    }

    // In inline mode the info sheet for the displayed delivery type is composed here, ahead of the
    // Column; any other delivery type gets no sheet.
    if (isInlineRestock) {
        when (displayedDeliveryType.value) {
            DeliveryType.SHAK -> DeliveryInfoSheet(shakDeliveryInfoState)
            DeliveryType.TODAY -> DeliveryInfoSheet(syroLixInfoState)
            DeliveryType.THIRD_PL -> DeliveryInfoSheet(thirdPlDeliveryInfoState)
            else -> Unit
        }
    }

    // collectAsMutableState gives a writable state over each infoVisible flow, and the click
    // lambdas below set it to true to show the matching sheet. All three are collected in every
    // mode, but only inline mode writes to them.
    val shakDeliveryInfo = shakDeliveryInfoState.infoVisible.collectAsMutableState()
    val syroLixInfo = syroLixInfoState.infoVisible.collectAsMutableState()
    val thirdPlDeliveryInfo = thirdPlDeliveryInfoState.infoVisible.collectAsMutableState()

    // A null value gives PurchaseSummary no delivery-info action. This happens outside inline
    // mode, or for a delivery type other than SHAK, TODAY or THIRD_PL.
    val onClickDeliveryInfo: (() -> Unit)? = if (isInlineRestock) {
        when (displayedDeliveryType.value) {
            DeliveryType.SHAK -> {
                { shakDeliveryInfo.value = true }
            }
            DeliveryType.TODAY -> {
                { syroLixInfo.value = true }
            }
            DeliveryType.THIRD_PL -> {
                { thirdPlDeliveryInfo.value = true }
            }
            else -> null
        }
    } else {
        null
    }

    // The top corners are clipped to 16dp before the background is drawn, so the background takes
    // the rounded shape.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AppTheme.colors.background),
    ) {
        // The inline body scrolls and, through weight(1f), takes whatever height the divider,
        // summary and footer leave.
        if (isInlineRestock) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 16.dp),
            ) {
                InlineTopHandle(
                    onTopHandleDrag = onTopHandleDrag,
                    onTopHandleDragEnd = onTopHandleDragEnd,
                    modifier = Modifier.padding(bottom = 16.dp),
                )
                // Once every group is decided, a read-only summary of the selections replaces the
                // group pickers.
                if (isAllOptionDecided) {
                    InlineSelectedOptions(optionGroup)
                } else {
                    InlineOptionGroups(optionGroup, inlineCandidatesByDepth, onClickOptionComponent)
                }

                // Only the first chosen entry is shown inline, with plus and minus actions that
                // pass +1 and -1 to onClickAddEa. It and the report button are hidden while the
                // restock footer is shown.
                val firstChosenOption = chosenOptionList.firstOrNull()
                if (firstChosenOption != null && !isShowInlineRestock) {
                    InlineChosenOption(
                        firstChosenOption,
                        isAllOptionDecided,
                        { onClickAddEa(firstChosenOption, 1) },
                        { onClickAddEa(firstChosenOption, -1) },
                        if (isAllOptionDecided) Modifier.padding(top = 16.dp) else Modifier,
                    )
                    ReportButton(
                        goodsOptionReportState,
                        Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
                        Alignment.CenterStart,
                    )
                }
            }
        } else if (!isSelectingOption) {
            // Outside inline mode and not selecting, the body lists the options already chosen.
            ChosenOptionLayout(
                chosenOptionList = chosenOptionList,
                shakDeliveryInfoState = shakDeliveryInfoState,
                thirdPlDeliveryInfoState = thirdPlDeliveryInfoState,
                syroLixInfoState = syroLixInfoState,
                goodsOptionReportState = goodsOptionReportState,
                isLoading = isLoading,
                count = count,
                price = price,
                discount = discount,
                deliveryMessage = deliveryMessage,
                optionCouponState = optionCouponState,
                onClickMoreOption = onClickMoreOption,
                onClickDeleteChosenOption = onClickDeleteChosenOption,
                onClickAddEa = onClickAddEa,
                modifier = Modifier.weight(1f),
            )
        } else {
            // The Box lets the loading indicator sit centered over the selection layout while
            // isPrimary is true.
            Box(modifier = Modifier.weight(1f)) {
                // isExcludeShakItem is true exactly when nothing has been chosen yet. The
                // callbacks go in under the callee's names: onDeliveryOnlyChangedChanged as
                // onClickCategory, onClickOption as onOptionHeaderVisibilityChange,
                // onClickOptionComponent as onClickOptionListLayout and onClickRestockNotification
                // as onCloseOptionSheet.
                SelectOptionLayout(
                    deliveryType = deliveryType,
                    isCategorySelected = isEnabled,
                    isEnabledOption = isDisabled,
                    isOptionSheetVisible = isLoading,
                    shakDeliveryState = shakDeliveryInfoState,
                    thirdPlDeliverState = thirdPlDeliveryInfoState,
                    optionListState = selectedRestockOption,
                    syroLixInfoState = syroLixInfoState,
                    optionGroup = optionGroup,
                    selectedOption = selectedOption,
                    selectedOptionGroup = selectedOptionGroup,
                    isExcludeShakItem = chosenOptionList.isEmpty(),
                    optionComponentList = optionComponentList,
                    promotionBannerStateList = promotionBannerStateList,
                    setOfOptionSnoSubscribedRestock = setOfOptionSnoSubscribedRestock,
                    deliveryMessage = deliveryMessage,
                    onClickCategory = onDeliveryOnlyChangedChanged,
                    onOptionHeaderVisibilityChange = onClickOption,
                    onClickOptionListLayout = onClickOptionComponent,
                    onCloseOptionSheet = onClickRestockNotification,
                    modifier = Modifier.fillMaxSize(),
                )
                if (isPrimary) {
                    LoadingIndicator(Modifier.align(Alignment.Center), 24.dp, AppTheme.colors.indicator)
                }
            }
        }

        SectionDivider()

        // The inline summary reads the delivery type and the component from the state that the
        // LaunchedEffect refreshes. Its delivery message and badge therefore come from the last
        // chosen component, and they are null until the effect has run.
        if (isInlineRestock) {
            PurchaseSummary(
                count,
                price,
                optionCouponState,
                false,
                isShowInlineRestock,
                true,
                onClickDeliveryInfo,
                displayedDeliveryType.value,
                thirdPlDeliveryInfoState,
                deliveryMessage = displayedOptionComponent.value?.deliveryMessage,
                deliveryBadge = displayedOptionComponent.value?.deliveryBadge,
            )
            SectionDivider()
        }

        // Footer branches are checked in order: restock button, then disabled sold-out button,
        // then inline buy buttons, then the default buttons. Example: in inline mode, with the
        // last option sold out and restock allowed, the restock button wins.
        if (isInlineRestock && isShowInlineRestock) {
            // The subscription check uses the goodsOptionSno of the last chosen entry; a null sno
            // counts as not subscribed, so the button stays enabled. Once the sno is in
            // setOfOptionSnoSubscribedRestock, the label changes and the button is disabled.
            val restockGoodsOptionSno = chosenOptionList.lastOrNull()?.optionComponent?.goodsOptionSno
            val isRestockSubscribed =
                restockGoodsOptionSno != null && setOfOptionSnoSubscribedRestock.contains(restockGoodsOptionSno)
            PrimaryButton(
                text = if (isRestockSubscribed) "알림 신청 완료" else "재입고 알림 받기",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                style = PrimaryButtonStyle.Large,
                colorRole = ButtonColor.BLUE,
                onClick = onClickInlineRestock,
                enabled = !isRestockSubscribed,
            )
        } else if (isInlineRestock && isSoldOutWithoutRestock) {
            // The click is a no-op and enabled is false, so this button only shows the sold-out
            // label.
            PrimaryButton(
                text = "품절",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                style = PrimaryButtonStyle.Medium,
                colorRole = ButtonColorsTwo.GRAY,
                onClick = {},
                enabled = false,
            )
        } else if (isInlineRestock) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
            ) {
                // With isSelectingOption fixed to false, the cart and buy pair is always shown
                // here. It has no loading state, the cancel action is empty, and isPrimary
                // disables both buttons.
                BottomBuyOptionButton(
                    chosenOptionList = chosenOptionList,
                    isSelectingOption = false,
                    isEnabled = false,
                    isDisabled = isPrimary,
                    onClickCart = onClickCart,
                    onClickBuy = onClickBuy,
                    onClickCancelOptionSelect = {},
                    primaryButtonStyle = PrimaryButtonStyle.Medium,
                )
                // While isInlineRestockRequesting is true, an image badge is laid over the top-end
                // corner of the Box, moved 8dp left and 6dp up.
                if (isInlineRestockRequesting) {
                    Image(
                        painter = painterResource(R.drawable.icon_badge_freedelivery),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .height(20.dp)
                            .offset((-8).dp, (-6).dp),
                    )
                }
            }
        } else {
            // In the default footer, isPrimary disables cart and buy, and isInlineVisible drives
            // the loading state of the buy button.
            BottomBuyOptionButton(
                modifier = Modifier.padding(12.dp),
                isSelectingOption = isSelectingOption,
                isDisabled = isPrimary,
                chosenOptionList = chosenOptionList,
                isEnabled = isInlineVisible,
                onClickCart = onClickCart,
                onClickBuy = onClickBuy,
                onClickCancelOptionSelect = onClickCancelOptionSelect,
            )
        }
    }
}

/**
 * Stacks the chosen-option list, which takes the remaining height, above an optional summary and
 * an optional nudging row. The summary appears only when something is chosen, and its fourth
 * argument is true exactly when discount is 0. The nudging row appears only for a non-null,
 * non-empty deliveryMessage.
 */
@Composable
private fun ChosenOptionLayout(
    chosenOptionList: List<PurchaseOptionPanel>,
    shakDeliveryInfoState: ShakDeliveryState,
    thirdPlDeliveryInfoState: ThirdPlDeliveryState,
    syroLixInfoState: SyroLixState,
    goodsOptionReportState: ReportButtonState,
    isLoading: Boolean,
    count: Int,
    price: Long,
    discount: Long,
    deliveryMessage: String?,
    optionCouponState: OptionCouponState,
    onClickMoreOption: () -> Unit,
    onClickDeleteChosenOption: (PurchaseOptionPanel) -> Unit,
    onClickAddEa: (PurchaseOptionPanel, Int) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxHeight(),
    ) {
        ChosenOptionList(
            chosenOptionList,
            shakDeliveryInfoState,
            thirdPlDeliveryInfoState,
            syroLixInfoState,
            goodsOptionReportState,
            isLoading,
            onClickMoreOption,
            onClickDeleteChosenOption,
            onClickAddEa,
            Modifier.weight(1f),
        )

        if (chosenOptionList.isNotEmpty()) {
            PurchaseSummary(count, price, optionCouponState, discount == 0L, false, false, null, null, null)
        }

        // Comparing with true treats a null message the same as an empty one, so neither shows the
        // row.
        if (deliveryMessage?.isNotEmpty() == true) {
            MinimumAmountNudging(
                text = deliveryMessage,
            )
        }
    }
}

/**
 * Provides a 16dp-tall full-width touch strip that forwards each vertical drag delta, in pixels,
 * to onTopHandleDrag and calls onTopHandleDragEnd when the drag finishes. A 40 by 4dp pill is
 * drawn at its bottom center. The pointerInput key is Unit, so the detector is not restarted on
 * recomposition and keeps calling the lambdas captured when it started.
 */
@Composable
private fun InlineTopHandle(
    onTopHandleDrag: (Float) -> Unit,
    onTopHandleDragEnd: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(16.dp)
            .pointerInput(Unit) {
                detectVerticalDragGestures(
                    onDragEnd = { onTopHandleDragEnd() },
                ) { _, dragAmount ->
                    onTopHandleDrag(dragAmount)
                }
            },
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 4.dp)
                .width(40.dp)
                .height(4.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.handle),
        )
    }
}

/**
 * Lays out a delivery header, a weighted option list and one bottom strip. The header toggle shows
 * only when isEnabledOption is true and isOptionSheetVisible is false, and isCategorySelected sets
 * whether it is enabled.
 */
@Composable
private fun SelectOptionLayout(
    deliveryType: DeliveryType,
    isCategorySelected: Boolean,
    isEnabledOption: Boolean,
    isOptionSheetVisible: Boolean,
    shakDeliveryState: ShakDeliveryState,
    thirdPlDeliverState: ThirdPlDeliveryState,
    optionListState: OptionListState?,
    syroLixInfoState: SyroLixState,
    optionGroup: List<OptionGroup>,
    selectedOption: Option?,

    selectedOptionGroup: OptionGroup?,
    isExcludeShakItem: Boolean,
    optionComponentList: List<OptionComponent>,
    promotionBannerStateList: List<PromotionBanner>,

    setOfOptionSnoSubscribedRestock: Set<Long>,

    deliveryMessage: String?,
    onClickCategory: (Boolean) -> Unit,
    onOptionHeaderVisibilityChange: (OptionGroup) -> Unit,
    onClickOptionListLayout: (OptionComponent) -> Unit,
    onCloseOptionSheet: (OptionComponent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxHeight(),
    ) {
        DeliveryOptionHeader(
            deliveryType = deliveryType,
            showToggle = isEnabledOption && !isOptionSheetVisible,
            enabled = isCategorySelected,
            onDeliveryOnlyChangedChanged = onClickCategory,
        )

        // The arguments are positional, so their order must match the OptionList signature; the
        // trailing false, null, null and false are fixed for this screen.
        OptionList(
            optionGroup,
            selectedOption,
            selectedOptionGroup,
            optionListState,
            shakDeliveryState,
            thirdPlDeliverState,
            syroLixInfoState,
            optionComponentList,
            setOfOptionSnoSubscribedRestock,
            false,
            isOptionSheetVisible,
            isExcludeShakItem,
            onOptionHeaderVisibilityChange,
            onClickOptionListLayout,
            onCloseOptionSheet,
            Modifier.weight(1f),
            null,
            null,
            false,
        )

        // Exactly one bottom strip shows, by priority: a non-empty delivery message, otherwise the
        // promotion banners when there are any, otherwise the free-delivery nudging.
        if (deliveryMessage?.isNotEmpty() == true) {
            MinimumAmountNudging(
                text = deliveryMessage,
            )
        } else if (promotionBannerStateList.isNotEmpty()) {
            BannerRow(
                banners = { promotionBannerStateList },
                textStyle = AppTheme.typography.banner,
                height = 36.dp,
            )
        } else {
            FreeDeliveryNudging()
        }
    }
}

/**
 * Shows a prefix text and an icon centered on a tinted full-width strip. The icon height is 13sp
 * converted to dp and its content scale is the system font scale, so the icon grows with the
 * font-size setting just as the text does. Example: at font scale 1.3 the height is 13 × 1.3 =
 * 16.9dp.
 */
@Composable
private fun FreeDeliveryNudging() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.palette.nudgingBackground)
            .padding(vertical = 10.dp),
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.free_delivery_prefix),
                color = AppTheme.colors.nudgingText,
                style = AppTheme.typography.nudging,
            )
            Image(
                painter = painterResource(R.drawable.icon_brandicon_freedelivery),
                contentDescription = null,
                contentScale = FixedScale(LocalConfiguration.current.fontScale),
                modifier = Modifier.height(with(LocalDensity.current) { 13.sp.toDp() }),
            )
        }
    }
}
