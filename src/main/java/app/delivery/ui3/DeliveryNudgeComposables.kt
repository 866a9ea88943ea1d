/*
 * Renders the delivery nudge banner as a white column holding a 36 dp pager and a divider.
 * GoodsDetailBottomNudgingContent reads the item list and drives a pager of Int.MAX_VALUE pages,
 * taking each page index modulo the list size. Each page goes to NudgingPage, which picks between
 * a server message, a departure text, a buyer count and a promotion ranking banner. PageIndicator
 * moves the same pager state forward every 3000 ms while the screen is resumed. The string
 * builders at the end turn a FastDeliveryDeparture or a DeliveryMessage into HTML, which parseHtml
 * and HtmlSpanConverter turn into styled text.
 */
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
import app.goods.DeliveryMessageItem
import affiliate.viewmodel.ItemSelectTarget
import androidx.lifecycle.Lifecycle
import app.ui.badge.buildDeliveryMessageText
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.duration.TimerTagReplacer
import app.duration.TimerTagReplacerAlt
import app.duration.selfClosingTagPattern
import app.duration.blockTagPattern
import app.html.colorHex
import app.html.fontColor
import app.ui.divider.PreviewSingleDivider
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
    getBottomNudgingList: () -> List<DeliveryMessageItem>,
    thirdPlDeliveryInfoState: SyroLixViewModel,
    getShowNudging: () -> Boolean,
    onDisplayNudgeBanner: (ItemSelectTarget, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.White, RectangleShape),
    ) {
        // The list is read once per composition, and this same snapshot drives both the indicator
        // check and the page contents.
        val bottomNudgingList = getBottomNudgingList()
        // The pages roll on past the last item and wrap around the list.
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = { Int.MAX_VALUE }
        )
        // Automatic rolling starts only with two or more items, so a single item stays on page 0
        // unless the user swipes.
        if (bottomNudgingList.size > 1) {
            PageIndicator(pagerState)
        }
        // The provider is built again only when one of the four keys changes. TrackExposure then
        // receives it together with onDisplayNudgeBanner.
        val bottomNudgingContentListData =
            remember(getBottomNudgingList, pagerState, getShowNudging, thirdPlDeliveryInfoState) {
                DeliveryBadgeProvider(getBottomNudgingList, pagerState, getShowNudging, thirdPlDeliveryInfoState)
            }
        TrackExposure(bottomNudgingContentListData, onDisplayNudgeBanner)
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.height(36.dp)
        ) { page ->
            if (bottomNudgingList.isNotEmpty()) {
                // The modulo maps the endless page index back onto the list. For example, page 7
                // with 3 items shows item 1 (7 % 3 = 1). The isNotEmpty check above keeps an empty
                // list from dividing by zero, so an empty list leaves the 36 dp strip blank.
                NudgingPage(bottomNudgingList[page % bottomNudgingList.size], thirdPlDeliveryInfoState)
            }
        }
        PreviewSingleDivider()
    }
}

/** One page of the nudge banner: a server message wins; else the text of the item's kind. */
@Composable
private fun NudgingPage(item: DeliveryMessageItem, thirdPlDeliveryInfoState: SyroLixViewModel) {
    val modifier = Modifier.fillMaxWidth()
    // Only these two kinds carry a server message. Every other kind goes straight to its own
    // branch below.
    val message = when (item) {
        is DeliveryMessageItem.DeliveryMessageItemType -> item.deliveryMessage
        is DeliveryMessageItem.DeliveryArrivalItem -> item.deliveryMessage
        else -> null
    }
    when {
        // A non-null message always wins over the departure text of the same item, and it is cut
        // to one ellipsised line.
        message != null -> Text(
            text = buildDeliveryMessageText(message),
            modifier = modifier,
            color = AppTheme.getSemanticColor().nudgingText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.nudging,
        )
        // This is reached only when the item's message is null, so the text is built locally from
        // the departure state.
        item is DeliveryMessageItem.DeliveryMessageItemType -> TodayNudging({ item.departure }, modifier)
        item is DeliveryMessageItem.DeliveryArrivalItem -> ThirdPlNudging({ item.departure }, thirdPlDeliveryInfoState, modifier)
        // %,d adds grouping separators in the default locale. For example, a buyerCount of 12345
        // shows as 12,345 where commas are used.
        item is DeliveryMessageItem.DeliveryCountItem -> Text(
            text = String.format("%,d명이 이 상품을 구매하는 중이에요", item.buyerCount),
            modifier = modifier,
            color = AppTheme.getSemanticColor().nudgingText,
            textAlign = TextAlign.Center,
            style = AppTypography.nudging,
        )
        // An item of any kind not matched above draws nothing on its page.
        item is DeliveryMessageItem.DeliveryTextItem -> PromotionRankingNudging(item.ranking, modifier)
    }
}

/**
 * Draws no UI. It only attaches a lifecycle callback that scrolls the shared pager state.
 */
@Composable
fun PageIndicator(
    pagerState: PagerState,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {
    // Holds null until the first event, then false after ON_RESUME and true after ON_PAUSE.
    val isPause = remember { mutableStateOf<Boolean?>(null) }
    // Rolls to the next page every few seconds while the screen is resumed; pauses with it.
    val viewWidth = remember<(Lifecycle.Event) -> Unit>(pagerState, coroutineScope) {
        // At most one rolling loop exists at a time. ON_RESUME cancels the previous job before
        // launching a new one, so repeated resumes never run two loops.
        var rolling: Job? = null
        { event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isPause.value = false
                    rolling?.cancel()
                    rolling = coroutineScope.launch {
                        while (true) {
                            delay(3000L)
                            // Advancing by one page relies on the endless page count. For example,
                            // with 2 items, page 4 shows item 0 and page 5 shows item 1.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                }
                // Cancelling here stops the loop mid-delay. The next ON_RESUME starts again with a
                // full 3000 ms wait.
                Lifecycle.Event.ON_PAUSE -> {
                    isPause.value = true
                    rolling?.cancel()
                }
                else -> Unit
            }
        }
    }
    // The callback receives the lifecycle events through LifecycleEventEffect.
    LifecycleEventEffect(onEvent = viewWidth)
}

/**
 * The HTML from buildDepartureText is parsed inside derivedStateOf keyed on the lambda. The text
 * is rebuilt when state read through htmlTextRender changes. Today and TodayHurryUp departures
 * also get a 13 dp high icon after a 4 dp gap.
 */
@Composable
fun TodayNudging(htmlTextRender: () -> FastDeliveryDeparture, modifier: Modifier) {
    val syroLixTextRenderer by remember(htmlTextRender) {
        derivedStateOf { HtmlSpanConverter.spannedToAnnotatedString(parseHtml(buildDepartureText(htmlTextRender()))) }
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
        // The departure is read again outside the derived state only to decide whether the icon is
        // shown.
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
fun ThirdPlNudging(function: () -> FastDeliveryDeparture, thirdPlDeliveryInfoState: SyroLixViewModel, modifier: Modifier) {
    // ruralState is collected with lifecycle awareness. Its value is also a remember key, so
    // flipping the rural flag rebuilds the derived text.
    val mutableState = thirdPlDeliveryInfoState.ruralState.collectAsStateWithLifecycle()
    val isRuralArea = mutableState.value
    val viewWidth by remember(function, isRuralArea) {
        // Date() is taken when the derived text is computed. The shown date moves only when the
        // keys change or state read inside changes.
        derivedStateOf { HtmlSpanConverter.spannedToAnnotatedString(parseHtml(buildDepartureMessage(function(), mutableState.value, Date()))) }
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
    // The HTML is parsed again only when banner.text changes.
    val richTextRendered = remember(banner.text) {
        HtmlSpanConverter.spannedToAnnotatedString(parseHtml(banner.text))
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        val image = banner.image
        // Without an image, only the text is shown, with no 1 x 12 dp separator.
        if (image != null) {
            val width = image.width
            val height = image.height
            AsyncImage(
                model = image.imageUrl,
                contentDescription = null,
                modifier = if (width != null && height != null) {
                    // An explicit size applies only when both width and height are present.
                    // Otherwise the image keeps the plain Modifier.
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
fun buildDepartureMessage(departure: FastDeliveryDeparture, isRuralArea: Boolean, now: Date): String {
    if (isRuralArea) {
        // In a rural area the date comes from deliveryDateFrom(now) moved by plusTwoDays, and it
        // replaces any timer for every departure kind.
        val date = departure.deliveryDateFrom(now).plusTwoDays()
        val formattedDate = SimpleDateFormat("", Locale.KOREA).format(date)
        val dateText = "" + formattedDate + ""
        return "\uc9c0\uae08 \uc8fc\ubb38\ud558\uba74 " +
            ("<font color=\"" + colorHex(AppColors.Highlight) + "\">" + dateText + "</font>") + ""
    }
    return when (departure) {
        is FastDeliveryDeparture.Prepare,
        is FastDeliveryDeparture.Today,
        is FastDeliveryDeparture.TodayHurryUp -> {
            // For the three timer kinds, timerString is coloured with Timer and followed by a
            // Highlight-coloured fontColor part.
            val timerText = fontColor(AppColors.Timer, "" + departure.timerString() + "")
            timerText + "" + fontColor(AppColors.Highlight, "")
        }
        is FastDeliveryDeparture.NotToday -> {
            // NotToday shows deliveryDateFrom(now) without the rural shift, wrapped in a Highlight
            // font tag.
            val formattedDate = "" + SimpleDateFormat("", Locale.KOREA).format(departure.deliveryDateFrom(now))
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
fun formatDeliveryMessage(message: DeliveryMessage, currentTimeMillis: Long): String {
    val beforeDeadline = message.before.parseDeadline()
    // A before text with no deadline is always used. At exactly the deadline, the after text is
    // chosen, and it falls back to before when after is null.
    val text = if (beforeDeadline == null || beforeDeadline > currentTimeMillis) {
        message.before
    } else {
        message.after ?: message.before
    }
    // The deadline is parsed again from whichever text was chosen, so the after text counts down
    // to its own deadline.
    val deadline = text.parseDeadline()
    // The remaining time is clamped at zero, and a text with no deadline yields 0. For example,
    // deadline 1000 with now 400 gives 600, and with now 1200 gives 0.
    val remaining = ((deadline ?: currentTimeMillis) - currentTimeMillis).coerceAtLeast(0L)
    // Self-closing timer tags are replaced first, then block tags. The result is parsed as HTML,
    // and only its plain text is returned, so colours and styles are dropped.
    val replaced = selfClosingTagPattern.replace(text, TimerTagReplacer(remaining))
    return HtmlSpanConverter.spannedToAnnotatedString(
        parseHtml(blockTagPattern.replace(replaced, TimerTagReplacerAlt(remaining)))
    ).text
}

/**
 * Builds the HTML text shown in [TodayNudging] for a departure.
 */
fun buildDepartureText(departure: FastDeliveryDeparture): String = when (departure) {
    is FastDeliveryDeparture.Prepare,
    is FastDeliveryDeparture.Today -> {
        // Prepare and Today share the Emphasis colour. TodayHurryUp differs only in using
        // Highlight.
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
            // Any other day difference shows departureDate formatted with Locale.KOREA.
            SimpleDateFormat("", Locale.KOREA).format(departure.departureDate)
        }
        val dateText = "" + formattedDate + ""
        "\uc9c0\uae08 \uc8fc\ubb38\ud558\uba74 " +
            ("<font color=\"" + colorHex(AppColors.Emphasis) + "\">" + dateText + "</font>") + ""
    }
}
