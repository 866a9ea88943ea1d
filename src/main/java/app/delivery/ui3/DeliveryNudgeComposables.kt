package app.delivery.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.text.parseHtml
import app.insets.HtmlSpanConverter
import app.compose.lifecycle.LifecycleEventEffect
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.callbacks2.AsyncImage
import app.duration.parseDeadline
import app.duration.TimerTagReplacer
import app.duration.TimerTagReplacerAlt
import app.duration.selfClosingTagPattern
import app.duration.blockTagPattern
import app.html.colorHex
import app.html.fontColor
import app.ui.divider.PreviewSingleDivider
import app.deeplink2.ViewWidthOrDeliveryAction
import delivery.date.plusTwoDays
import delivery.date.deliveryDateFrom
import com.meltatec.feature.ably.domain.dto.DeliveryMessage
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import com.garlatec.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import syrolix.SyroLixViewModel

@Composable
fun GoodsDetailBottomNudgingContent(
    getBottomNudgingList: () -> List<*>,
    thirdPlDeliveryInfoState: SyroLixViewModel,
    getShowNudging: () -> Boolean,
    onDisplayNudgeBanner: (Any?, Any?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White, RectangleShape),
    ) {
        val bottomNudgingList = getBottomNudgingList()
        val contentRecomposer = remember { ErrorRetryAction() }
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = contentRecomposer
        )
        if (bottomNudgingList.size > 1) {
            PageIndicator(pagerState)
        }
        val bottomNudgingContentListData =
            remember(getBottomNudgingList, pagerState, getShowNudging, thirdPlDeliveryInfoState) {
                DeliveryBadgeProvider(getBottomNudgingList, pagerState, getShowNudging, thirdPlDeliveryInfoState)
            }
        TrackExposure(bottomNudgingContentListData, onDisplayNudgeBanner)
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.height(36.dp)
        ) { page ->
            val goodsNudging = bottomNudgingList[page]
            val viewWidthOrDeliveryAction = ClickableComposer(goodsNudging, thirdPlDeliveryInfoState)
            viewWidthOrDeliveryAction.invoke()
        }
        PreviewSingleDivider()
    }
}

@Composable
fun PageIndicator(
    pagerState: PagerState,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {
    val isPause = remember { mutableStateOf<Boolean?>(null) }
    val viewWidth = remember(pagerState, coroutineScope) {
        PageIndicatorListener(
            coroutineScope = coroutineScope,
            pagerState = pagerState,
            isPauseAutoScroll = isPause
        )
    }
    LifecycleEventEffect(onEventAction = viewWidth)
}

@Composable
fun TodayNudging(htmlTextRender: () -> FastDeliveryDeparture, modifier: Modifier) {
    val syroLixTextRenderer by remember(htmlTextRender) {
        derivedStateOf(ContentRecomposer(htmlTextRender))
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = syroLixTextRenderer,
            color = AppTheme.getSemanticColor().nudgingText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.nudging,
        )
        val todayNudgingInfoIcon = htmlTextRender()
        if (todayNudgingInfoIcon is FastDeliveryDeparture.TodayHurryUp || todayNudgingInfoIcon is FastDeliveryDeparture.Today) {
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(R.drawable.icon_today_text_compact),
                contentDescription = null,
                modifier = Modifier.height(13.dp)
            )
        }
    }
}

@Composable
fun ThirdPlNudging(function: () -> Any, thirdPlDeliveryInfoState: SyroLixViewModel, modifier: Modifier) {
    val mutableState = thirdPlDeliveryInfoState.getRuralState().collectAsStateWithLifecycle()
    val isRuralArea = mutableState.value
    val viewWidth by remember(function, isRuralArea) {
        derivedStateOf(ViewWidthOrDeliveryAction(function, mutableState))
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = viewWidth,
            color = AppTheme.getSemanticColor().nudgingText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.nudging,
        )
    }
}

@Composable
fun PromotionRankingNudging(banner: GoodsDetail.PromotionRankingBanner, modifier: Modifier) {
    val richTextRendered = remember(banner.text) {
        HtmlSpanConverter.spannedToAnnotatedString(parseHtml(banner.text))
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        val image = banner.image
        if (image != null) {
            val width = image.width
            val height = image.height
            AsyncImage(
                model = image.imageUrl,
                contentDescription = null,
                modifier = if (width != null && height != null) {
                    Modifier.size(width.dp, height.dp)
                } else {
                    Modifier
                }
            )
            Box(
                modifier = Modifier
                    .size(1.dp, 12.dp)
                    .background(color = AppTheme.getSemanticColor().divider, RectangleShape)
            )
        }
        Text(
            text = richTextRendered,
            color = AppTheme.getSemanticColor().nudgingText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.nudging
        )
    }
}

/**
 * Builds the HTML nudging text for a departure. When [isRuralArea] is set, the shifted
 * delivery date is shown instead of the departure state.
 */
fun departureNudgingHtml(departure: FastDeliveryDeparture, isRuralArea: Boolean, now: Date): String {
    if (isRuralArea) {
        val date = plusTwoDays(deliveryDateFrom(departure, now))
        val formattedDate = SimpleDateFormat("", Locale.KOREA).format(date)
        val dateText = "" + formattedDate + ""
        return "\uc9c0\uae08 \uc8fc\ubb38\ud558\uba74 " +
            ("<font color=\"" + colorHex(AppColors.Highlight) + "\">" + dateText + "</font>") + ""
    }
    return when (departure) {
        is FastDeliveryDeparture.Prepare,
        is FastDeliveryDeparture.Today,
        is FastDeliveryDeparture.TodayHurryUp -> {
            val timerText = fontColor(AppColors.Timer, "" + departure.timerString() + "")
            timerText + "" + fontColor(AppColors.Highlight, "")
        }
        is FastDeliveryDeparture.NotToday -> {
            val formattedDate = "" + SimpleDateFormat("", Locale.KOREA).format(deliveryDateFrom(departure, now))
            val dateText = "" + formattedDate + ""
            "\uc9c0\uae08 \uc8fc\ubb38\ud558\uba74 " +
                ("<font color=\"" + colorHex(AppColors.Highlight) + "\">" + dateText + "</font>") + ""
        }
    }
}

/**
 * Picks the message text that applies at [currentTimeMillis] and fills its timer tags
 * with the time remaining until the text's deadline.
 */
fun deliveryMessageText(message: DeliveryMessage, currentTimeMillis: Long): String {
    val beforeDeadline = parseDeadline(message.before)
    val text = if (beforeDeadline == null || beforeDeadline > currentTimeMillis) {
        message.before
    } else {
        message.after ?: message.before
    }
    val deadline = parseDeadline(text)
    val remaining = ((deadline ?: currentTimeMillis) - currentTimeMillis).coerceAtLeast(0L)
    val replaced = selfClosingTagPattern.replace(text, TimerTagReplacer(remaining))
    return HtmlSpanConverter.spannedToAnnotatedString(
        parseHtml(blockTagPattern.replace(replaced, TimerTagReplacerAlt(remaining)))
    ).text
}

/**
 * Builds the HTML text shown in [TodayNudging] for a departure.
 */
fun todayNudgingHtml(departure: FastDeliveryDeparture): String = when (departure) {
    is FastDeliveryDeparture.Prepare,
    is FastDeliveryDeparture.Today -> {
        val timerText = "" + departure.timerString() + ""
        ("<font color=\"" + colorHex(AppColors.Emphasis) + "\">" + timerText + "</font>") + ""
    }
    is FastDeliveryDeparture.TodayHurryUp -> {
        val timerText = "" + departure.timerString() + ""
        ("<font color=\"" + colorHex(AppColors.Highlight) + "\">" + timerText + "</font>") + ""
    }
    is FastDeliveryDeparture.NotToday -> {
        // A departure one day away gets a fixed label instead of the formatted date.
        val formattedDate = if (departure.departureDiffToday == 1) {
            ""
        } else {
            SimpleDateFormat("", Locale.KOREA).format(departure.departureDate)
        }
        val dateText = "" + formattedDate + ""
        "\uc9c0\uae08 \uc8fc\ubb38\ud558\uba74 " +
            ("<font color=\"" + colorHex(AppColors.Emphasis) + "\">" + dateText + "</font>") + ""
    }
}
