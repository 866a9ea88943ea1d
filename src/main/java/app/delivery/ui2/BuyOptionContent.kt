package app.delivery.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.activityresult.ReportButton
import app.fastdelivery.FastDeliveryActions
import app.offer.tracking.BannerInfo
import app.offer.tracking.DownloadState
import app.offer.tracking.OptionItem
import app.purchase.option.PurchaseOptionPanel
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import pelnevio.SyroLixActions
import syrolix.SyroLixViewModel

/**
 * [BuyOptionScreen] under the names the buy-option sheet (app.ui3.OptionBottomSheetFragment) gives
 * its values: the same 41 values in the same order.
 */
@Composable
fun BuyOptionContent(
    isOptionListOpen: Boolean,
    filterBarItems: List<PurchaseOptionPanel>,
    deliveryType: DeliveryType,
    isDeliveryOnly: Boolean,
    isDeliveryOnlyVisible: Boolean,
    isFastDeliveryAvailable: Boolean,
    fastDeliveryActions: FastDeliveryActions,
    syroLixViewModel: SyroLixViewModel,
    syroLixActions: SyroLixActions,
    priceAbuseReportButton: ReportButton,
    totalQuantity: Int,
    totalPrice: Long,
    priceInfo: DownloadState,
    isPriceLoading: Boolean,
    isLoggedIn: Boolean,
    optionGroups: List<OptionGroup>,
    selectedOption: Option?,
    selectedOptionGroup: OptionGroup?,
    relatedItems: List<PromotionBanner>,
    optionComponents: List<OptionComponent>,
    sheetMode: OptionItem?,
    expandedGroupIds: Set<Long>,
    remainingTime: Long,
    guideMessage: String?,
    onClickMoreOption: () -> Unit,
    onDeleteChosenOption: (PurchaseOptionPanel) -> Unit,
    onAddEA: (PurchaseOptionPanel, Int) -> Unit,
    onDeliveryOnlyChanged: (Boolean) -> Unit,
    onClickExpand: (OptionGroup) -> Unit,
    onClickOptionComponent: (OptionComponent) -> Unit,
    onClickRestockNotification: (OptionComponent) -> Unit,
    onClose: () -> Unit,
    onClickBuy: () -> Unit,
    onClickCancelOptionSelect: () -> Unit,
    onTopHandleDrag: (Float) -> Unit,
    onTopHandleDragEnd: () -> Unit,
    bannerInfo: BannerInfo,
    optionBadges: Map<Int, List<OptionComponent>>,
    isSimpleMode: Boolean,
    onClickOutside: () -> Unit,
    modifier: Modifier = Modifier,
) = BuyOptionScreen(
    isOptionListOpen, filterBarItems, deliveryType, isDeliveryOnly, isDeliveryOnlyVisible,
    isFastDeliveryAvailable, fastDeliveryActions, syroLixViewModel, syroLixActions,
    priceAbuseReportButton, totalQuantity, totalPrice, priceInfo, isPriceLoading, isLoggedIn,
    optionGroups, selectedOption, selectedOptionGroup, relatedItems, optionComponents, sheetMode,
    expandedGroupIds, remainingTime, guideMessage, onClickMoreOption, onDeleteChosenOption, onAddEA,
    onDeliveryOnlyChanged, onClickExpand, onClickOptionComponent, onClickRestockNotification, onClose,
    onClickBuy, onClickCancelOptionSelect, onTopHandleDrag, onTopHandleDragEnd, bannerInfo,
    optionBadges, isSimpleMode, onClickOutside, modifier,
)
