/*
 * Renders a horizontally scrolling section of broadcast cards read from a handler's flow, and the
 * whole section is skipped while that list is empty. Each item is picked by its status: live items
 * get a badge and a single tap target, scheduled items get a formatted start time, a reminder
 * button and a tappable market row, and any other status draws nothing. Both card kinds share the
 * thumbnail box, which lays caller overlays over the image, and the text block with market name,
 * title and a two-part category label. Every tap is forwarded to an ElbeZoHandler method, and the
 * composables keep no state beyond remembered derived values.
 */
@file:JvmName("ElbeZoKt")

package app.elbezo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZoStatus
import com.garlatec.android.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.activityresult2.ElbeZoCategoryLabel
import app.activityresult2.ElbeZoHandler
import app.activityresult2.ElbeZoSchedule
import app.ui2.AppTheme
import app.ui.divider.SectionDivider
import app.ui.suspendClickable
import app.callbacks2.AsyncImage

/**
 * Builds the market-name row, the title and an optional category line; a null onClick keeps the
 * market row inert, which is how the live card avoids nesting a second click target inside its
 * own.
 */
@Composable
fun renderBroadcastTexts(
    broadcast: ElbeZo,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = if (onClick != null) {
                Modifier.suspendClickable(true, onClick)
            } else {
                Modifier
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets a long name shrink and ellipsize while the chevron
            // stays right after the text instead of being pushed off the row.
            Text(
                text = broadcast.marketName,
                modifier = Modifier.weight(1f, fill = false),
                color = AppTheme.getSemanticColor().textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body2
            )
            Icon(
                painter = painterResource(id = R.drawable.icon_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = AppTheme.getSemanticColor().textPrimary
            )
        }
        Text(
            text = broadcast.title,
            color = AppTheme.getSemanticColor().textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body1
        )

        // Top-level (shallowest) parent category first, the broadcast's own category after it when it differs
        val categoryLabel = remember(broadcast) {
            // Standard category wins over rootCategoryName; when both are null the label is null
            // and no category line is drawn.
            val standard = broadcast.standardCategory
            if (standard == null) {
                broadcast.rootCategoryName?.let { root ->
                    ElbeZoCategoryLabel(root = root, leaf = null)
                }
            } else {
                // Example: parents at depth 2 named B and depth 1 named A with a standard name of
                // C give root A and leaf C; with no parents the root falls back to C itself.
                val rootName = standard.parents
                    ?.minByOrNull { it.depth }
                    ?.name
                    ?: standard.name
                // The leaf is dropped when it equals the root, so a category with no parents shows
                // just its name once, not twice.
                val leafName = standard.name.takeIf { it != rootName }
                ElbeZoCategoryLabel(root = rootName, leaf = leafName)
            }
        }
        categoryLabel?.let {
            renderCategoryLabel(label = it)
        }
    }
}

@Composable
fun renderCategoryLabel(
    label: ElbeZoCategoryLabel,
    modifier: Modifier = Modifier
) {
    val rootColor = AppTheme.getSemanticColor().textSecondary
    val leafColor = AppTheme.getSemanticColor().textTertiary
    // Keyed on the colours as well as the label, so a theme change rebuilds the string instead of
    // reusing spans with stale colours.
    val text = remember(label, rootColor, leafColor) {
        buildAnnotatedString {
            withStyle(SpanStyle(color = rootColor)) {
                append(label.root)
            }
            label.leaf?.let {
                withStyle(SpanStyle(color = leafColor)) {
                    // The separator sits inside the leaf span, so it takes the leaf colour and
                    // appears only when a leaf exists.
                    append(" · ")
                    append(it)
                }
            }
        }
    }
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.body1
    )
}

@Composable
fun renderElbeZoSection(
    state: ElbeZoHandler,
    modifier: Modifier = Modifier
) {
    // Collection follows the lifecycle, so the list stops updating while the screen is below the
    // started state.
    val broadcasts = state.getBroadcastFlow().collectAsStateWithLifecycle()
    // derivedStateOf makes this composable recompose only when emptiness flips, not on every list
    // emission; the row below reads the list directly.
    val hasBroadcasts by remember { derivedStateOf { broadcasts.value.isNotEmpty() } }

    // Early return skips the headline and the divider as well, so an empty list leaves no trace of
    // the section.
    if (!hasBroadcasts) return

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        renderSectionHeadline(
            onClick = { state.openGarneRixMore() }
        )

        val listState = rememberLazyListState()
        val contentPadding = PaddingValues(horizontal = 16.dp)

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The index is passed to openLiveBroadcast only; scheduled cards pass just the
            // broadcast.
            itemsIndexed(broadcasts.value) { index, broadcast ->
                when (broadcast.status) {
                    ElbeZoStatus.LIVE -> renderLiveBroadcastCard(
                        broadcast = broadcast,
                        onClick = { state.openLiveBroadcast(broadcast, index) }
                    )
                    ElbeZoStatus.SCHEDULED -> renderScheduledBroadcastCard(
                        broadcast = broadcast,
                        onClick = { state.openMarket(broadcast) },
                        onRemindClick = { state.clickBroadcast(broadcast) }
                    )
                    else -> Unit
                }
            }
        }

        SectionDivider()
    }
}

@Composable
fun renderLiveBadge(modifier: Modifier = Modifier) {
    val painter: Painter = painterResource(id = R.drawable.icon_live_badge)
    // Modifier order matters: clip, then background, then padding puts the colour behind a 4dp
    // inset, so the 16dp-high badge leaves 16 - 2 × 4 = 8dp for the image.
    Image(
        painter = painter,
        contentDescription = "LIVE",
        modifier = modifier
            .height(16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(AppTheme.palette.liveBadge)
            .padding(horizontal = 4.dp, vertical = 4.dp)
    )
}

@Composable
fun renderLiveBroadcastCard(
    broadcast: ElbeZo,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole live card is the click target, which leads to openLiveBroadcast. The scheduled card
    // instead splits taps between the market row (openMarket) and the notification button
    // (clickBroadcast).
    Column(
        modifier = modifier
            .width(140.dp)
            .suspendClickable(true, onClick)
    ) {
        renderThumbnail(
            imageUrl = broadcast.thumbnailImageUrl,
            content = {
                renderLiveBadge()
            }
        )

        renderBroadcastTexts(
            broadcast = broadcast,
            modifier = Modifier
                .padding(start = 2.dp, end = 2.dp, top = 8.dp, bottom = 20.dp),
            onClick = null
        )
    }
}

@Composable
fun renderNotificationButton(
    isChecked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val painter = painterResource(id = R.drawable.icon_notification)
    // isChecked comes from broadcast.isSubscribed and only switches the label; the button forwards
    // every tap unchanged, whatever that value is.
    val text = if (isChecked) "알림 받기 완료" else "알림 받기"

    // Background and click handling come before padding, so the tinted area and the tap target
    // both include the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 28.dp)
            .background(AppTheme.palette.black.copy(alpha = 0.5f))
            .suspendClickable(true, onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.getSemanticColor().textInverse
        )
        Text(
            text = text,
            color = AppTheme.getSemanticColor().textInverse,
            style = AppTheme.typography.body2
        )
    }
}

@Composable
fun renderScheduleLabel(
    broadcast: ElbeZo,
    modifier: Modifier = Modifier
) {
    // Keyed only on scheduledAt, so changes to other fields of the broadcast reuse the parsed
    // schedule.
    val schedule = remember(broadcast.scheduledAt) {
        // A parse failure becomes null through runCatching and getOrNull, which leaves the label
        // empty rather than crashing the card.
        val date = runCatching {
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).apply {
                timeZone = TimeZone.getTimeZone("Asia/Seoul")
            }
            // The pattern yields 10 date characters, a T and 8 time characters, 19 in all, so
            // take(19) keeps exactly that and ignores any fraction or offset that follows; the
            // text is read as Seoul time.
            sourceFormat.parse(broadcast.scheduledAt.take(19))
        }.getOrNull()
        date?.let {
            // Day and time are formatted separately so the label can stack them as two centred
            // lines; both use the same zone as the parser, so the wall-clock time is not shifted.
            val dayFormat = SimpleDateFormat("M월 d일", Locale.KOREA).apply {
                timeZone = TimeZone.getTimeZone("Asia/Seoul")
            }
            val timeFormat = SimpleDateFormat("a h:mm", Locale.KOREA).apply {
                timeZone = TimeZone.getTimeZone("Asia/Seoul")
            }
            ElbeZoSchedule(
                day = dayFormat.format(it),
                time = timeFormat.format(it)
            )
        }
    }

    // No schedule gives an empty list, so the Column still occupies its slot but draws no text.
    val lines = schedule?.let { s -> listOf(s.day, s.time) } ?: emptyList()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        lines.forEach { item ->
            Text(
                text = item,
                color = AppTheme.getSemanticColor().textInverse,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.subtitle2
            )
        }
    }
}

@Composable
fun renderScheduledBroadcastCard(
    broadcast: ElbeZo,
    onClick: () -> Unit,
    onRemindClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(140.dp)
            .padding(bottom = 16.dp)
    ) {
        // Overlays are layered in call order: the centred schedule fills the thumbnail, and the
        // notification button drawn after it sits on top along the bottom edge.
        renderThumbnail(
            imageUrl = broadcast.thumbnailImageUrl,
            content = {
                Box(
                    modifier = Modifier.matchParentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    renderScheduleLabel(broadcast = broadcast)
                }
                renderNotificationButton(
                    isChecked = broadcast.isSubscribed,
                    onClick = onRemindClick,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        )

        // Passing onClick here makes only the market row open the market, keeping it apart from
        // the reminder button inside the thumbnail.
        renderBroadcastTexts(
            broadcast = broadcast,
            modifier = Modifier
                .padding(start = 2.dp, end = 2.dp, top = 8.dp, bottom = 8.dp),
            onClick = onClick
        )
    }
}

@Composable
fun renderSectionHeadline(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "찜한 마켓의 경매 라이브",
            color = AppTheme.getSemanticColor().textPrimary,
            style = AppTheme.typography.headline4,
            modifier = Modifier
                .weight(1f)
        )
        // Only the trailing text and chevron are clickable; the weighted title takes the remaining
        // width and does not respond to taps.
        Row(
            modifier = Modifier.suspendClickable(true, onClick),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "더 알아보기",
                color = AppTheme.getSemanticColor().textSecondary,
                style = AppTheme.typography.subtitle3
            )
            Icon(
                painter = painterResource(id = R.drawable.icon_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp),
                tint = AppTheme.getSemanticColor().textSecondary
            )
        }
    }
}

/**
 * The BoxScope receiver lets callers use matchParentSize and align on the overlays they pass in.
 */
@Composable
fun renderThumbnail(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // With the 140dp card width, the aspect ratio gives a height of about 140 / 0.6960784 ≈ 201dp,
    // fixed whether or not an image loads.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.6960784f)
            .clip(RoundedCornerShape(4.dp))
            .background(AppTheme.getSemanticColor().backgroundSecondary)
    ) {
        // Without a URL only the background colour shows, and the overlays are still drawn.
        if (imageUrl != null) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
        // Called after the image so the overlays are drawn above it.
        content()
    }
}
