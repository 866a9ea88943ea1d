/*
 * Renders one chosen purchase option as a bordered card: the option name with a delete icon, an
 * optional free-text input, an optional delivery line, then a quantity stepper beside the line
 * total and low-stock or per-person-limit notes. GoodsChosenOption collects the panel's
 * totalState, inputTextState and priceState flows and hands slices of them to OptionName,
 * TextOptionComponent and DeliveryInfoComponent. Quantity changes and deletion are not applied
 * here; they leave through the onClickAddEa and onClickDeleteChosenOption callbacks.
 * DeliveryInfoComponent picks one of four delivery presentations by the delivery type string, each
 * pairing a badge with a message. departureLabelArgs prepares the departure values that the SHAK
 * and TODAY labels read.
 */
package app.goods.option

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.badge.DeliveryBadgeImage
import app.ui.badge.buildDeliveryMessageText
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.R
import app.insets.HtmlSpanConverter
import deliveryeffect.DeliveryRefreshEffect
import app.ui2.AppTheme
import app.ui2.QuantityStepper
import app.text.toAnnotatedString
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import java.text.SimpleDateFormat
import java.util.Locale
import app.fastdelivery.FastDeliveryActions
import app.ui.suspendClickable
import app.purchase.option.PurchaseOptionPanel
import syrolix.SyroLixViewModel
import pelnevio.SyroLixActions

/**
 * Card for one chosen option. The delivery row needs both deliveryViewModel and syroLixViewModel,
 * while thirdPlViewModel may be null; in that case only the THIRD_PL branch draws nothing.
 */
@Composable
fun GoodsChosenOption(
    chosenOption: PurchaseOptionPanel,
    deliveryViewModel: FastDeliveryActions?,
    thirdPlViewModel: SyroLixViewModel?,
    syroLixViewModel: SyroLixActions?,
    showDeliveryMessage: Boolean,
    onClickDeleteChosenOption: () -> Unit,
    onClickAddEa: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // totalState supplies the option's names, delivery type, unit price, stock and order limit;
    // every later read of option recomposes when that flow emits.
    val option by chosenOption.totalState.collectAsStateWithLifecycle()
    // The outer Box layers an invisible 48dp tap target over the card's top-end corner, where
    // OptionName draws its delete icon. Because the icon itself has no click handler, deleting
    // works through that overlay.
    Box(modifier = modifier) {
        // Clip and border share the same 8dp corner radius. The padding comes after the border, so
        // the content sits inside the outline.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // Name, free-text input and delivery info are stacked 6dp apart. The stepper row below
            // is outside this column and uses its own 8dp top padding.
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // 상품 옵션명
                OptionName(
                    optionName = { option.optionNames.joinToString(separator = "/") },
                    modifier = Modifier.fillMaxWidth(),
                )

                // 자유문구
                val textOption = chosenOption.textOption
                // The input text is collected even when the panel has no textOption. The field
                // displays inputTextState, and each edit is handed to chosenOption.setMemo.
                val text by chosenOption.inputTextState.collectAsStateWithLifecycle()
                textOption?.run {
                    TextOptionComponent.show(
                        title = title,
                        placeHolder = placeholder,
                        getOptionText = { text },
                        onChangeText = chosenOption::setMemo,
                    )
                }

                // 배송정보
                if (showDeliveryMessage && deliveryViewModel != null && syroLixViewModel != null) {
                    DeliveryInfoComponent(
                        option = chosenOption,
                        deliveryType = option.deliveryType ?: chosenOption.optionComponent.deliveryType,
                        deliveryViewModel = deliveryViewModel,
                        thirdPlViewModel = thirdPlViewModel,
                        syroLixViewModel = syroLixViewModel,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            // 수량변경 및 금액 확인
            val quantity by chosenOption.priceState.collectAsStateWithLifecycle()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The stepper only reports deltas of +1 or -1 through onClickAddEa. Its upper
                // bound comes from chosenOption.selectedCount.
                QuantityStepper(
                    quantity = quantity,
                    max = chosenOption.selectedCount,
                    onClickIncrement = { onClickAddEa(1) },
                    onClickDecrement = { onClickAddEa(-1) },
                )

                // The total is keyed on chosenOption and derived from both the option and quantity
                // states, so it updates when either changes. Example: a unit price of 12900 with
                // quantity 3 gives 38700 as a Long.
                val price by remember(chosenOption) {
                    derivedStateOf { (option.price * quantity).toLong() }
                }
                val stock = option.stock
                val maxOrderLimitCount = option.maxOrderLimitCount

                Column(
                    modifier = Modifier.padding(end = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        text = stringResource(R.string.price_format, price),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.subtitle,
                    )
                    // 상품 재고가 나타나기 시작하는 설정 기준
                    val stockCount = if (stock in 1 until 10) stock else null
                    // The notes row is laid out only when there is something to show. A low-stock
                    // count and a per-person limit may both appear side by side.
                    if (stockCount != null || maxOrderLimitCount != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (stockCount != null) {
                                Text(
                                    text = stringResource(R.string.stock_format, stockCount),
                                    color = AppTheme.colors.stockText,
                                    style = AppTheme.typography.caption,
                                )
                            }

                            maxOrderLimitCount?.let {
                                // %,d adds digit grouping for the default locale, so a limit of
                                // 1200 reads as 1,200 where commas group digits.
                                Text(
                                    text = "(인당 최대 %,d개 구매가능)".format(it),
                                    modifier = Modifier.padding(start = 4.dp),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.caption,
                                )
                            }
                        }
                    }
                }
            }
        }

        // 옵션 삭제 영역
        Box(
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.TopEnd)
                .suspendClickable(false) { onClickDeleteChosenOption() },
        )
    }
}

/**
 * 배송유형
 */
@Composable
fun DeliveryInfoComponent(
    option: PurchaseOptionPanel,
    deliveryType: String,
    deliveryViewModel: FastDeliveryActions,
    thirdPlViewModel: SyroLixViewModel?,
    syroLixViewModel: SyroLixActions,
    modifier: Modifier,
) {
    // When optionComponent supplies a deliveryMessage or deliveryBadge, it overrides the computed
    // arrival text or the default icon in the SHAK, TODAY and THIRD_PL branches. The STANDARD
    // branch uses standardDeliveryMessage instead.
    val brandDelivery = option.optionComponent.deliveryMessage
    val brandDeliveryBadge = option.optionComponent.deliveryBadge
    Row(
        modifier = Modifier.then(modifier),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // deliveryType is compared with the value strings of DeliveryType. An unknown string
        // leaves the Row empty.
        when (deliveryType) {
            // 샥출발 옵션
            DeliveryType.SHAK.value -> {
                // The refresh effect is tied to deliveryViewModel, and the departure shown is read
                // from its departureState.
                DeliveryRefreshEffect(deliveryViewModel = deliveryViewModel)
                val deliveryDeparture by deliveryViewModel.departureState.collectAsStateWithLifecycle()
                // syroLixLabel receives a lambda that builds the departure, day-difference and
                // weekday Triple from the current departure.
                val arrivalDateDescription = syroLixLabel { departureLabelArgs(deliveryDeparture) }
                val brandDeliveryMessage =
                    brandDelivery?.let { buildDeliveryMessageText(it) } ?: AnnotatedString(
                        arrivalDateDescription,
                    )

                // 뱃지를 지정하지 않은 경우 뱃지 텍스트를 먼저 노출한다.
                if (brandDeliveryBadge == null) {
                    Image(
                        painter = painterResource(R.drawable.icon_today_small),
                        contentDescription = "샥출발",
                    )
                } else {
                    DeliveryBadgeImage(
                        image = brandDeliveryBadge.getSmallImage(),
                        contentDescription = "샥출발",
                    )
                }

                Text(
                    brandDeliveryMessage,
                    color = AppTheme.palette.Blue700,
                    style = AppTheme.typography.caption,
                )
            }

            // 오늘출발 옵션
            DeliveryType.TODAY.value -> {
                // TODAY counts down on syroLixViewModel, not on deliveryViewModel as SHAK
                // does.
                DeliveryRefreshEffect(deliveryViewModel = syroLixViewModel)
                // The arrival value is read from syroLixViewModel.departureStateFlow and formatted
                // through the same departureLabelArgs path as SHAK.
                val arrivalDate by syroLixViewModel.departureStateFlow.collectAsStateWithLifecycle()
                val arrivalDateDescription = syroLixLabel { departureLabelArgs(arrivalDate) }
                val brandDeliveryMessage =
                    brandDelivery?.let { buildDeliveryMessageText(it) } ?: AnnotatedString(
                        arrivalDateDescription,
                    )

                // 뱃지를 지정하지 않은 경우 뱃지 텍스트를 먼저 노출한다.
                if (brandDeliveryBadge == null) {
                    Image(
                        painter = painterResource(R.drawable.icon_today_small),
                        contentDescription = "오늘출발",
                    )
                } else {
                    DeliveryBadgeImage(
                        image = brandDeliveryBadge.getSmallImage(),
                        contentDescription = "오늘출발",
                    )
                }

                Text(
                    brandDeliveryMessage,
                    color = AppTheme.palette.Blue700,
                    style = AppTheme.typography.caption,
                )
            }

            // 3PL 배송(도착보장) 배송 옵션
            DeliveryType.THIRD_PL.value -> {
                // Inside run, departureState and the refresh effect belong to thirdPlViewModel.
                // When it is null, this branch renders nothing.
                thirdPlViewModel?.run {
                    DeliveryRefreshEffect(deliveryViewModel = this)
                    val arrivalGuarantee by departureState.collectAsStateWithLifecycle()
                    // thirdPlDeliveryLabel receives a lambda that reads the collected state, along
                    // with the view model itself.
                    val arrivalGuaranteeDateDescription =
                        thirdPlDeliveryLabel(
                            { arrivalGuarantee },
                            this,
                        )

                    val brandDeliveryMessage =
                        brandDelivery?.let { buildDeliveryMessageText(it) } ?: AnnotatedString(
                            arrivalGuaranteeDateDescription,
                        )

                    // 뱃지를 지정하지 않은 경우 뱃지 텍스트를 먼저 노출한다.
                    if (brandDeliveryBadge == null) {
                        // Unlike the plain SHAK and TODAY icons, the default 3PL badge is a grey
                        // rounded pill wrapping a fixed 41x11dp image.
                        Box(
                            modifier = Modifier
                                .background(
                                    color = AppTheme.palette.Grey100,
                                    shape = RoundedCornerShape(10.dp),
                                )
                                .padding(
                                    horizontal = 6.dp,
                                    vertical = 3.dp,
                                ),
                        ) {
                            Image(
                                painter = painterResource(R.drawable.icon_third_pl_text_compact),
                                contentDescription = "도착보장",
                                modifier = Modifier
                                    .width(41.dp)
                                    .height(11.dp),
                            )
                        }
                    } else {
                        DeliveryBadgeImage(
                            image = brandDeliveryBadge.getSmallImage(),
                            contentDescription = "도착보장",
                        )
                    }

                    Text(
                        brandDeliveryMessage,
                        color = AppTheme.palette.Blue700,
                        style = AppTheme.typography.caption,
                    )
                }
            }

            // 일반 옵션
            DeliveryType.STANDARD.value -> {
                // A per-option standardDeliveryMessage is preferred. Otherwise the generic
                // standard-delivery string resource is shown, in a different color from the other
                // branches.
                val standardDelivery =
                    option.optionComponent.standardDeliveryMessage
                        ?: stringResource(R.string.option_delivery_standard)

                Text(
                    standardDelivery.toAnnotatedString(),
                    color = AppTheme.palette.Indigo700,
                    style = AppTheme.typography.caption,
                )
            }

            else -> {}
        }
    }
}

/**
 * Option name row. The name takes all remaining width through weight(1f), and the delete icon
 * stays at the end, 20dp away. The icon is decorative here; the click is handled by the overlay in
 * GoodsChosenOption.
 */
@Composable
fun OptionName(
    optionName: () -> String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // derivedStateOf re-runs the lambda whenever the state it reads changes, so the Text
        // recomposes only when the joined name string actually differs.
        val name by remember { derivedStateOf { optionName() } }
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1,
        )
        Icon(
            painter = painterResource(R.drawable.icon_delete),
            contentDescription = "삭제",
            modifier = Modifier.size(18.dp),
            tint = AppTheme.colors.grey600,
        )
    }
}

/** The departure with its day difference and weekday, as syroLixLabel reads them (GoodsOptionComponentSyroLix builds the same). */
private fun departureLabelArgs(departure: FastDeliveryDeparture): Triple<FastDeliveryDeparture, Int?, String?> {
    // Only a NotToday departure carries a day difference and a date. Any other departure yields
    // null for both the difference and the weekday.
    val notToday = departure as? FastDeliveryDeparture.NotToday
    // The "E" pattern with Locale.KOREA gives the short Korean weekday name for departureDate. A
    // new formatter is created on each call.
    return Triple(departure, notToday?.departureDiffToday, notToday?.let { SimpleDateFormat("E", Locale.KOREA).format(it.departureDate) })
}
