/*
 * Builds the delivery section of a goods detail screen in Compose. GoodsDetailDeliveryInfoLayout
 * renders an optional award row first. It then picks one delivery layout from the sales method and
 * delivery type: pre-order, THIRD_PL, SHAK, TODAY, or a standard fallback. Last comes an optional
 * warning list. Most rows start with DeliveryInfoTitle, a label cell of fixed width, so the values
 * in different rows line up in one column. Departure values that change over time are collected
 * from StateFlows in the parent and handed down as getter lambdas, which the children read inside
 * derivedStateOf. The THIRD_PL layout also runs its own one-second clock to pick each arrival
 * card's state.
 */
package app.delivery.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.ui.badge.DeliveryBadgeImage
import app.ui.badge.buildDeliveryMessageText as deliveryMessageAnnotatedString
import app.fastdelivery.FastDeliveryActions as ShakDeliveryInfoState
import syrolix.SyroLixViewModel as ThirdPlDeliveryInfoState
import pelnevio.SyroLixActions as SyroLixInfoState
import app.ui2.AppTheme
import app.ui2.BalloonWithText as BalloonTooltip
import app.designsystem.ChipButton
import icon.IconAlignment as IconPosition
import app.insets.HtmlSpanConverter
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.text.parseHtml as fromHtml

import com.meltatec.feature.ably.domain.dto.DeliveryMessage
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.entity.GoodsAward
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import com.meltatec.feature.ably.domain.entity.market.GoodsDetailMarket
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.feature.commerce.domain.dto.SalesMethod
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.garlatec.android.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.delay

/**
 * The row's width is padding(end = 12dp) outside size(68dp), so every title takes 80dp. That is
 * why an empty title works as an 80dp spacer under a labelled row, and why the award description
 * below is indented by 80dp. The tooltip icon is drawn only when `onClick` is non-null. Passing an
 * empty lambda, as StandardGoodsDetailDeliveryInfoLayout does, shows the icon and enables the
 * balloon toggle with no extra action.
 */
@Composable
fun DeliveryInfoTitle(
    text: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // With a null `subtitle` no tooltip is shown; the balloon is toggled (`dismiss()` shows a
    // hidden one) only when one exists. The caller's `onClick` always runs first.
    BalloonTooltip(subtitle, PaddingValues(start = 12.dp, top = 4.dp)) {
        // The whole fixed-size cell is the click target. When neither `onClick` nor `subtitle` is
        // given, a click does nothing.
        Row(
            modifier = modifier
                .padding(end = 12.dp)
                .size(width = 68.dp, height = 24.dp)
                .clickableThrottle(false) {
                    onClick?.invoke()
                    if (subtitle != null) dismiss()
                },
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = AppTheme.typography.headline5,
                color = AppTheme.colors.textSecondary
            )
            if (onClick != null) {
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.icon_tooltip),
                    contentDescription = "툴팁"
                )
            }
        }
    }
}

/**
 * The badge takes precedence. Only when `deliveryBadge` is null is `iconUrl` loaded as a remote
 * image. The same caller modifier is applied in both branches; the image branch adds a 14dp
 * height, and ContentScale.Fit lets its width follow the image's aspect ratio.
 */
@Composable
fun DeliveryTypeIcon(
    info: GoodsBasic.Goods.DeliveryTypeInfo,
    modifier: Modifier = Modifier,
) {
    info.deliveryBadge
        ?.let { deliveryBadge ->
            DeliveryBadgeImage(
                deliveryBadge.getTextCompactImage(),
                null,
                modifier = modifier,
            )
        }
        ?: run {
            AsyncImage(
                model = info.iconUrl,
                modifier = modifier.height(14.dp),
                contentScale = ContentScale.Fit
            )
        }
}

/**
 * The text is treated as HTML. It is parsed and then converted to an AnnotatedString so that
 * inline markup such as bold keeps its styling inside a Compose Text.
 */
@Composable
fun DeliveryWarningText(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = HtmlSpanConverter.toAnnotatedString(fromHtml(text)),
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.textSecondary,
        )
    }
}

/**
 * With one entry, the info icon is vertically centred on that line. With several entries, the row
 * is top-aligned and the icon is pushed down 3dp so it sits beside the first line rather than at
 * the very top of the stack.
 */
@Composable
fun DeliveryWarningTextList(
    list: List<String>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = if (list.size == 1) Alignment.CenterVertically else Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icon_inform_small),
            contentDescription = null,
            modifier = Modifier
                .padding(top = if (list.size > 1) 3.dp else 0.dp, end = 4.dp)
                .size(12.dp),
            tint = AppTheme.colors.textSecondary
        )
        // Entries are stacked 4dp apart. An empty list would still draw the icon beside an empty
        // column; the caller in this file passes a list only after filtering out empty ones.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            list.forEach {
                DeliveryWarningText(it)
            }
        }
    }
}

/**
 * Shows an estimated-arrival value in the value column with a tooltip icon after it. The whole row
 * is the click target.
 */
@Composable
fun EstimateDeliveryText(
    text: AnnotatedString,
    tooltip: String?,
    onTooltipClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BalloonTooltip(tooltip, PaddingValues(start = 92.dp, top = 4.dp)) {
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .clickableThrottle(false) {
                    // The callback runs on every click. The balloon is toggled only when a tooltip
                    // string exists, because with a null tooltip there is no balloon to show.
                    onTooltipClick()
                    if (tooltip != null) dismiss()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty title adds no text; it only pushes the value 80dp to the right so it lines
            // up with the labelled rows above.
            DeliveryInfoTitle(text = "")
            Text(
                text = text,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary
            )
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = R.drawable.icon_tooltip),
                contentDescription = "툴팁"
            )
        }
    }
}

/**
 * The whole column, title row and description, forms one click target for `onClick`.
 */
@Composable
fun GoodsAwardLayout(
    award: GoodsAward,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.clickableThrottle(false, onClick),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DeliveryInfoTitle(text = "수상정보")
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title take the remaining width and wrap, which keeps the
                // chevron pinned to the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = award.title,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.icon_chevron_right),
                    contentDescription = null,
                    tint = AppTheme.colors.textSecondary
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 7.dp)
        ) {
            // The 80dp start padding equals the title cell's 68dp width plus its 12dp end padding,
            // so the description starts under the award title text.
            Text(
                modifier = Modifier.padding(start = 80.dp),
                text = award.description,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

/**
 * The `when` branches are tried in order. A pre-order sales method wins over any delivery type, so
 * a pre-order item with a THIRD_PL type still gets the pre-order layout. When `info` is null,
 * every delivery-type comparison is false and the standard layout is used. `arrival` and the
 * `onFirst`, `onSecond` and `onThird` callbacks reach only the THIRD_PL layout.
 */
@Composable
fun GoodsDetailDeliveryInfoLayout(
    info: GoodsBasic.Goods.DeliveryTypeInfo?,
    info2: GoodsBasic.Goods.SalesMethodInfo?,
    goods: GoodsDetail.Goods?,
    award: GoodsAward?,
    onClickAward: () -> Unit,
    shakDeliveryInfoState: ShakDeliveryInfoState,
    syroLixInfoState: SyroLixInfoState,
    thirdPlDeliveryInfoState: ThirdPlDeliveryInfoState,
    onClickQuestion: () -> Unit,
    modifier: Modifier = Modifier,
    message: DeliveryMessage?,
    arrival: GoodsDetail.DeliveryArrivalInfo?,
    onFirst: (GoodsDetail.DeliveryArrivalInfo.Card) -> Unit = {},
    onSecond: (GoodsDetail.DeliveryArrivalInfo.Button) -> Unit,
    onThird: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 24.dp)
    ) {
        award?.let {
            GoodsAwardLayout(
                award = it,
                onClick = onClickAward
            )
        }
        when {
            // `info2` is smart-cast to non-null here, because the equality with a non-null value
            // fails when `info2` is null.
            info2?.salesMethod == SalesMethod.PRE_ORDER.value -> PreOrderGoodsDetailDeliveryInfoLayout(
                info = info2,
                goods = goods,
                onClick = onClickQuestion
            )

            info?.deliveryType == DeliveryType.THIRD_PL.value -> {
                // Each delivery state sends its dialogs and navigation through the screen's
                // ScreenContext, which the goods detail screen handles.
                // The State is handed down inside a lambda instead of being read here. The value
                // is read in the child's `derivedStateOf`, so departure updates do not recompose
                // this whole column.
                val thirdPlDeparture = thirdPlDeliveryInfoState.departureState.collectAsStateWithLifecycle()
                // Read with `by`, so a change to this flag recomposes this branch. That differs
                // from the departure state above, which is read only in the child.
                val arrivalFormatFlag by thirdPlDeliveryInfoState.ruralState.collectAsStateWithLifecycle()
                ThirdPlGoodsDetailDeliveryInfoLayout(
                    info = info,
                    onClick = thirdPlDeliveryInfoState::showDeliveryTooltip,
                    getThirdPlDeparture = { thirdPlDeparture.value },
                    arrivalFormatFlag = arrivalFormatFlag,
                    message = message,
                    arrival = arrival,
                    onFirst = onFirst,
                    onSecond = onSecond,
                    onThird = onThird
                )
            }

            info?.deliveryType == DeliveryType.SHAK.value -> {
                // Each branch collects only its own flow, so collection starts only while that
                // branch is composed. collectAsStateWithLifecycle also stops collecting when the
                // lifecycle falls below STARTED.
                val shakDeparture = shakDeliveryInfoState.departureState.collectAsStateWithLifecycle()
                TodayGoodsDetailDeliveryInfoLayout(
                    info = info,
                    getTodayDeparture = { shakDeparture.value.withDepartureDay() },
                    onClick = { shakDeliveryInfoState.clickTooltip() },
                    onClickMore = shakDeliveryInfoState::clickSyroLix,
                    onClickEstimate = syroLixInfoState::onExpectedArrivalTooltipClick,
                    shippingMessage = goods?.shippingInfo?.formattedMessage ?: "",
                    market = goods?.market,
                    message = message,
                    expectedDeliveryMessage = goods?.sendExpectationInfo?.deliveryMessage,
                    expectedDeliveryTooltip = goods?.sendExpectationInfo?.tooltipMessage
                )
            }

            info?.deliveryType == DeliveryType.TODAY.value -> {
                // The TODAY branch reads `departureStateFlow` from `syroLixInfoState` and
                // otherwise passes the same goods-derived arguments as the SHAK branch.
                val todayDeparture = syroLixInfoState.departureStateFlow.collectAsStateWithLifecycle()
                TodayGoodsDetailDeliveryInfoLayout(
                    info = info,
                    getTodayDeparture = { todayDeparture.value.withDepartureDay() },
                    onClick = syroLixInfoState::showTooltipImage,
                    onClickMore = syroLixInfoState::onSyroLixClick,
                    onClickEstimate = syroLixInfoState::onExpectedArrivalTooltipClick,
                    shippingMessage = goods?.shippingInfo?.formattedMessage ?: "",
                    market = goods?.market,
                    message = message,
                    expectedDeliveryMessage = goods?.sendExpectationInfo?.deliveryMessage,
                    expectedDeliveryTooltip = goods?.sendExpectationInfo?.tooltipMessage
                )
            }

            else -> StandardGoodsDetailDeliveryInfoLayout(
                goods = goods,
                info = info,
                onClick = onClickQuestion,
                message = message
            )
        }
        // Warnings are added after whichever layout was chosen. A null or empty list adds nothing,
        // which avoids a lone info icon.
        goods?.shippingInfo?.descriptionFormattedMessages
            ?.takeIf {
                it.isNotEmpty()
            }?.let {
                DeliveryWarningTextList(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    list = it
                )
            }
    }
}

/**
 * Rows from top to bottom: a summary row with the sales-method icon and a tooltip icon, the
 * shipping message if there is one, the sales period if both dates exist, and the
 * expected-departure row.
 */
@Composable
fun PreOrderGoodsDetailDeliveryInfoLayout(
    info: GoodsBasic.Goods.SalesMethodInfo,
    goods: GoodsDetail.Goods?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DeliveryInfoTitle(
                text = stringResource(id = R.string.delivery_summary)
            )
            // Only this icon group calls `onClick`; the title cell beside it has no handler.
            Row(
                modifier = Modifier.clickableThrottle(false, onClick),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null `iconUrl` only the tooltip icon remains, and the group is still
                // clickable.
                info.iconUrl?.let {
                    AsyncImage(
                        model = it,
                        modifier = Modifier.height(14.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.icon_tooltip),
                    contentDescription = "툴팁"
                )
            }
        }

        // A null goods, null shipping info, or null or empty message hides the whole row.
        if (!goods?.shippingInfo?.formattedMessage.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DeliveryInfoTitle(text = "")
                Text(
                    modifier = Modifier.padding(top = 3.dp),
                    text = goods.shippingInfo?.formattedMessage ?: "",
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }

        // The formatters are remembered so they are not rebuilt on every recomposition. The Korean
        // locale makes `E` print a Korean short weekday, and `a` print the Korean AM/PM marker.
        val dateFormat = remember { SimpleDateFormat("M/d(E)", Locale.KOREA) }
        val dateTimeFormat = remember { SimpleDateFormat("M/d(E) a h시", Locale.KOREA) }
        // Recomputed only when one of the two dates changes. If either date is null, the result is
        // null and the sales period row is left out.
        val salesPeriod = remember(info.orderStartDate, info.orderEndDate) {
            val start = info.orderStartDate
            val end = info.orderEndDate
            // The start shows month, day, weekday, AM/PM marker and hour. The end shows only
            // month, day and weekday.
            if (start != null && end != null) "${dateTimeFormat.format(start)} ~ ${dateFormat.format(end)}" else null
        }
        salesPeriod?.let {
            Row(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DeliveryInfoTitle(text = "판매기간")
                Text(
                    modifier = Modifier.padding(top = 3.dp),
                    text = it,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DeliveryInfoTitle(
                text = stringResource(id = R.string.delivery_schedule),
                modifier = Modifier.testTag("출발예정")
            )

            // A market vacation replaces the expected-departure text with the restart date and a
            // badge. Otherwise the server's HTML message is shown, or an empty string when it is
            // missing.
            goods?.market?.vacation?.let {
                VacationRow(
                    modifier = Modifier
                        .padding(vertical = 3.dp)
                        .weight(1f),
                    vacation = it
                )
            } ?: run {
                // fill = false lets the text shrink to its own width while still capping it at the
                // remaining space, so long messages wrap.
                Text(
                    modifier = Modifier
                        .padding(vertical = 3.dp)
                        .weight(1f, fill = false),
                    text = HtmlSpanConverter.toAnnotatedString(
                        fromHtml(goods?.sendExpectationInfo?.formattedMessage ?: "")
                    ),
                    style = AppTheme.typography.body1
                )
            }
        }
    }
}

/**
 * There are two layouts for the summary, chosen by whether `iconUrl` is set. `isMarketProvided`
 * then controls the schedule row: when true, the schedule title gets no tooltip icon or balloon,
 * and a market-provided badge follows the message.
 */
@Composable
fun StandardGoodsDetailDeliveryInfoLayout(
    goods: GoodsDetail.Goods?,
    info: GoodsBasic.Goods.DeliveryTypeInfo?,
    onClick: () -> Unit,
    message: DeliveryMessage?,
    modifier: Modifier = Modifier,
) {
    val isMarketProvided = goods?.sendExpectationInfo?.isMarketProvided == true
    Column(modifier = modifier) {
        // With an icon, the first row holds the title and icon, and the shipping message moves to
        // a second row behind an empty spacer title. Without one, the message sits inline after
        // the title and wraps within the remaining width.
        if (info?.iconUrl != null) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DeliveryInfoTitle(
                    text = stringResource(id = R.string.delivery_summary),
                    subtitle = "제주도 및 도서산간 일부 지역의 경우, 추가 배송비가 발생할 수 있습니다.",
                    onClick = {}
                )
                // `info` is smart-cast to non-null by the check above. DeliveryTypeIcon still
                // prefers the badge when one exists, even though this branch was chosen by
                // `iconUrl`.
                DeliveryTypeIcon(info = info)
            }
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DeliveryInfoTitle(text = "")
                Text(
                    text = goods?.shippingInfo?.formattedMessage ?: "",
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        } else {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DeliveryInfoTitle(
                    text = stringResource(id = R.string.delivery_summary),
                    subtitle = "제주도 및 도서산간 일부 지역의 경우, 추가 배송비가 발생할 수 있습니다.",
                    onClick = {}
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = goods?.shippingInfo?.formattedMessage ?: "",
                    style = AppTheme.typography.body1
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DeliveryInfoTitle(
                text = stringResource(id = R.string.delivery_schedule),
                onClick = if (isMarketProvided) null else onClick,
                subtitle = stringResource(id = R.string.delivery_schedule_info).takeUnless { isMarketProvided },
                modifier = Modifier.testTag("출발예정")
            )

            // A vacation replaces both the message and the market-provided badge.
            val vacation = goods?.market?.vacation
            if (vacation != null) {
                VacationRow(
                    modifier = Modifier.weight(1f),
                    vacation = vacation
                )
            } else {
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A non-null DeliveryMessage takes priority. Only without it is the
                    // expected-departure HTML from `sendExpectationInfo` parsed, and that falls
                    // back to an empty string.
                    val text = if (message != null) {
                        deliveryMessageAnnotatedString(message)
                    } else {
                        HtmlSpanConverter.toAnnotatedString(
                            fromHtml(goods?.sendExpectationInfo?.formattedMessage ?: "")
                        )
                    }
                    Text(
                        modifier = Modifier.weight(1f, fill = false),
                        text = text,
                        style = AppTheme.typography.body1
                    )
                    // The badge is drawn after the text. The inner text uses fill = false so it
                    // does not push the badge out of the weighted row.
                    if (isMarketProvided) {
                        Text(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .background(
                                    AppTheme.colors.primary.copy(alpha = 0.2f),
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 7.dp, vertical = 5.dp),
                            text = stringResource(id = R.string.goods_delivery_info_provided_by_market),
                            style = AppTheme.typography.caption2,
                            color = AppTheme.palette.primaryText
                        )
                    }
                }
            }
        }
    }
}

/**
 * The summary row holds the type icon and a tooltip icon that call `onClick`. Below it, arrival
 * cards are shown when at least one card has a state at the current time. Otherwise an arrival
 * line is built from the server message or from the live departure value.
 */
@Composable
fun ThirdPlGoodsDetailDeliveryInfoLayout(
    info: GoodsBasic.Goods.DeliveryTypeInfo,
    onClick: () -> Unit,
    getThirdPlDeparture: () -> FastDeliveryDeparture,
    arrivalFormatFlag: Boolean,
    message: DeliveryMessage?,
    arrival: GoodsDetail.DeliveryArrivalInfo?,
    onFirst: (GoodsDetail.DeliveryArrivalInfo.Card) -> Unit,
    onSecond: (GoodsDetail.DeliveryArrivalInfo.Button) -> Unit,
    onThird: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DeliveryInfoTitle(
                text = stringResource(id = R.string.delivery_summary)
            )
            Row(
                modifier = Modifier.clickableThrottle(false, onClick),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DeliveryTypeIcon(info = info)
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.icon_tooltip),
                    contentDescription = "툴팁"
                )
            }
        }

        // Current time, refreshed on resume and periodically, to pick each card's state
        var now by remember(arrival) { mutableLongStateOf(System.currentTimeMillis()) }
        // On resume, the clock is reset at once so card states reflect the time that passed while
        // the screen was away, instead of waiting for the next tick.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            now = System.currentTimeMillis()
        }
        // The effect is keyed on `now`. Each update cancels and restarts it, so the
        // wait-then-update pair repeats every second for as long as this layout stays composed.
        LaunchedEffect(arrival, now) {
            delay(1_000L)
            now = System.currentTimeMillis()
        }
        // Cards are recomputed on each tick. A card whose `stateAt` returns null for the current
        // time is dropped, and each kept card is paired with its state. If every card is dropped,
        // the text fallback is shown.
        val cards = remember(arrival, now) {
            (arrival?.cards ?: emptyList()).mapNotNull { card ->
                card.stateAt(now)?.let { card to it }
            }
        }

        // The `arrival != null` check is what lets it be passed as non-null. When `arrival` is
        // null, `cards` is already empty.
        if (arrival != null && cards.isNotEmpty()) {
            DeliveryArrivalInfoRow(
                arrival,
                cards,
                onFirst,
                onSecond,
                onThird,
                Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 16.dp)
            )
        } else {
            Row(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DeliveryInfoTitle(
                    text = "도착예정"
                )
                // A server DeliveryMessage takes priority. The departure state is read only when
                // no message is given.
                val text = if (message != null) {
                    deliveryMessageAnnotatedString(message)
                } else {
                    // Reading the state inside derivedStateOf keeps departure updates confined to
                    // this text. remember has no keys, so the getter captured on first composition
                    // is kept; it reads a State object, so later values still come through it.
                    val thirdPlDeparture by remember { derivedStateOf { getThirdPlDeparture() } }
                    // This `when` has no else branch, so the compiler requires these cases to
                    // cover every FastDeliveryDeparture. NotToday shows only the arrival date. The
                    // other three show a countdown in the secondary colour followed by the arrival
                    // date. The last argument to arrivalDateText is true for NotToday and false
                    // for the rest.
                    when (val departure = thirdPlDeparture) {
                        is FastDeliveryDeparture.NotToday -> buildAnnotatedString {
                            append("지금 주문하면 ")
                            withStyle(
                                SpanStyle(color = AppTheme.colors.textPrimary, fontWeight = FontWeight.Bold)
                            ) {
                                append(arrivalDateText(departure, arrivalFormatFlag, true))
                            }
                            append(" 도착")
                        }

                        is FastDeliveryDeparture.Today,
                        is FastDeliveryDeparture.TodayHurryUp,
                        is FastDeliveryDeparture.Prepare -> buildAnnotatedString {
                            withStyle(
                                SpanStyle(color = AppTheme.palette.secondary, fontWeight = FontWeight.Bold)
                            ) {
                                append(departure.timerString())
                            }
                            append(" 내 주문하면 ")
                            withStyle(
                                SpanStyle(color = AppTheme.colors.textPrimary, fontWeight = FontWeight.Bold)
                            ) {
                                append(arrivalDateText(departure, arrivalFormatFlag, false))
                            }
                            append(" 도착")
                        }
                    }
                }
                Text(
                    modifier = Modifier.weight(1f),
                    text = text,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }
    }
}

/**
 * The summary row holds the type icon, a tooltip icon and a view-all chip. Then come the shipping
 * message, the departure row and, when available, an estimated-arrival row. `getTodayDeparture` is
 * read in two separate derivedStateOf blocks, one for the departure text and one for the estimated
 * date.
 */
@Composable
fun TodayGoodsDetailDeliveryInfoLayout(
    info: GoodsBasic.Goods.DeliveryTypeInfo,
    getTodayDeparture: () -> Triple<FastDeliveryDeparture, Int?, String?>,
    onClick: () -> Unit,
    onClickMore: () -> Unit,
    onClickEstimate: () -> Unit,
    shippingMessage: String,
    market: GoodsDetailMarket?,
    modifier: Modifier = Modifier,
    message: DeliveryMessage?,
    expectedDeliveryMessage: DeliveryMessage?,
    expectedDeliveryTooltip: String?,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DeliveryInfoTitle(
                text = stringResource(id = R.string.delivery_summary)
            )
            // Only the icon and tooltip group calls `onClick`. The chip next to it has its own
            // `onClickMore`.
            Row(
                modifier = Modifier.clickableThrottle(false, onClick),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DeliveryTypeIcon(
                    info = info,
                    modifier = Modifier.testTag("오늘출발칩")
                )
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.icon_tooltip),
                    contentDescription = "툴팁"
                )
            }
            ChipButton(
                text = "오늘출발 전체보기",
                onClick = onClickMore,
                modifier = Modifier.padding(start = 8.dp),
                backgroundColor = AppTheme.colors.surfaceVariant,
                textColor = AppTheme.colors.textTertiary,
                textStyle = AppTheme.typography.button2,
                iconTint = AppTheme.colors.textTertiary,
                shape = RoundedCornerShape(16.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
                icon = painterResource(id = R.drawable.icon_chevron_right),
                iconPosition = IconPosition.TextStart,
                iconSize = 12.dp
            )
        }

        // An empty message hides the row. The message is rendered as HTML.
        if (shippingMessage.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DeliveryInfoTitle(text = "")
                Text(
                    text = HtmlSpanConverter.htmlToAnnotatedString(shippingMessage),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DeliveryInfoTitle(
                text = stringResource(id = R.string.delivery_schedule),
                modifier = Modifier.testTag("출발예정")
            )
            val vacation = market?.vacation
            // A market vacation replaces the departure text entirely.
            if (vacation != null) {
                VacationRow(
                    modifier = Modifier.weight(1f),
                    vacation = vacation
                )
            } else {
                val text = if (message != null) {
                    deliveryMessageAnnotatedString(message)
                } else {
                    // Same pattern as the THIRD_PL layout: only this derived value tracks
                    // departure updates, so the rest of the column does not recompose when they
                    // change.
                    val todayDeparture by remember { derivedStateOf { getTodayDeparture() } }
                    // Today and TodayHurryUp show a countdown in the accent colour and today's
                    // date. NotToday shows a next departure in the error colour: when the Triple's
                    // second value is 1 it shows tomorrow's date, otherwise the Triple's third
                    // text, or an empty string. Prepare and any other case produce empty text.
                    when (val first = todayDeparture.first) {
                        is FastDeliveryDeparture.Today,
                        is FastDeliveryDeparture.TodayHurryUp -> buildAnnotatedString {
                            withStyle(
                                SpanStyle(color = AppTheme.palette.accent, fontWeight = FontWeight.Bold)
                            ) {
                                append(first.timerString())
                            }
                            append(" 내 주문하면 ")
                            withStyle(
                                SpanStyle(color = AppTheme.colors.textPrimary, fontWeight = FontWeight.Bold)
                            ) {
                                // Date() is taken when the text is built, so the displayed day
                                // changes only when this text is rebuilt.
                                append("오늘 " + SimpleDateFormat("M/d(E)", Locale.KOREA).format(Date()) + " ")
                            }
                            append("출발 예정")
                        }

                        is FastDeliveryDeparture.NotToday -> buildAnnotatedString {
                            append("주문 마감으로 ")
                            withStyle(
                                SpanStyle(color = AppTheme.palette.error, fontWeight = FontWeight.Bold)
                            ) {
                                append(
                                    if (todayDeparture.second == 1) {
                                        val dateFormat = SimpleDateFormat("M/d(E)", Locale.KOREA)
                                        // Calendar.add on DAY_OF_YEAR carries over into the next
                                        // month or year, so the last day of a month or year still
                                        // yields the correct following date.
                                        val tomorrow = Calendar.getInstance().apply {
                                            time = Date()
                                            add(Calendar.DAY_OF_YEAR, 1)
                                        }.time
                                        "내일 " + dateFormat.format(tomorrow)
                                    } else {
                                        todayDeparture.third ?: ""
                                    }
                                )
                            }
                            append(" 출발 예정")
                        }

                        else -> AnnotatedString("")
                    }
                }
                Text(
                    modifier = Modifier.weight(1f),
                    text = text,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }

        // Computed even when it is not shown. It is used only when there is no server
        // `expectedDeliveryMessage`, which takes priority below.
        val estimatedArrival by remember { derivedStateOf { getTodayDeparture().first.estimatedArrivalDate } }
        if (expectedDeliveryMessage != null) {
            EstimateDeliveryText(
                text = deliveryMessageAnnotatedString(expectedDeliveryMessage),
                tooltip = expectedDeliveryTooltip,
                onTooltipClick = onClickEstimate
            )
        } else {
            // A null estimated arrival date leaves out the whole estimate row. A non-null one is
            // shown with a fixed tooltip text.
            estimatedArrival?.let { date ->
                EstimateDeliveryText(
                    text = AnnotatedString(SimpleDateFormat("M/d(E)", Locale.KOREA).format(date) + " 도착 예정이에요"),
                    tooltip = "AI가 배송 흐름을 분석한 예측 정보예요.\n교통, 물류 상황에 따라 1~2일 달라질 수 있어요.",
                    onTooltipClick = onClickEstimate
                )
            }
        }
    }
}

/**
 * Parses `restartAt` as a yyyy-MM-dd string and reformats it as month, day and weekday. The result
 * is remembered per vacation, so parsing runs again only when a different vacation arrives. The
 * date is shown in bold in the sentence, followed by a gray market-holiday badge.
 */
@Composable
fun VacationRow(
    vacation: GoodsDetailMarket.Vacation,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val date = remember(vacation) {
            SimpleDateFormat("M/d(E)", Locale.KOREA).format(
                SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).parse(vacation.restartAt)
            )
        }

        // fill = false lets the sentence wrap inside the remaining width while keeping the badge
        // visible right after it.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = HtmlSpanConverter.htmlToAnnotatedString("<b>$date 이후</b> 순차 발송"),
            style = AppTheme.typography.body1
        )
        Text(
            modifier = Modifier
                .padding(start = 8.dp)
                .background(AppTheme.palette.gray, RoundedCornerShape(4.dp))
                .padding(horizontal = 7.dp, vertical = 5.dp),
            text = "마켓 휴무",
            style = AppTheme.typography.caption2,
            color = AppTheme.colors.textInverse
        )
    }
}
