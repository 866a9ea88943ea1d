/*
 * Draws the market header row on a goods detail screen, with a market name, an optional live label
 * and an optional favorite counter on the right. A single Row picks one of three leading layouts:
 * a remote category image, a fixed beauty badge, or a plain name with a chevron. Every click is
 * forwarded to the nullable FavoriteHandler, so with no handler the clicks do nothing and the
 * favorite counter is left out. The counter's state is read from two StateFlows on the handler, so
 * new values cause a recomposition.
 */
package app.delivery.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.favorite.state.FavoriteHandler
import app.ui.clickableThrottle
import app.text.formatCount
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering
import com.garlatec.android.R

// Gradient used for the beauty label text.
private val beautyTextBrush = androidx.compose.ui.graphics.Brush.horizontalGradient(
    listOf(
        Color(0xFFFF717E),
        Color(0xFFFF577A),
    ),
)

/**
 * Branch choice: a non-null icon always wins; otherwise the beauty badge shows only when
 * isWishlisted is true; otherwise the plain layout shows. isLoading only adds the live label after
 * the name.
 */
@Composable
fun GoodsDetailMarketSimpleLayout(
    rendering: GoodsFirstRendering?,
    isWishlisted: Boolean,
    icon: GoodsDetail.StoreCategoryIcon?,
    imageLoader: FavoriteHandler?,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
) {
    // A null rendering or a null marketName both end up as empty text, never as the text "null".
    val content = rendering?.marketName ?: ""
    // The icon == null part is redundant given the branch order below, but it keeps isShow false
    // whenever the image branch is taken.
    val isShow = isWishlisted && icon == null

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Here and in the beauty branch, weight with fill = true makes the block take all
        // remaining width, so the favorite counter is pushed to the far right edge.
        if (icon != null) {
            Row(
                modifier = Modifier.weight(1f, fill = true),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The click handler comes before the padding, so the 16dp start padding is part of
                // the touch area.
                var imageModifier = Modifier
                    .clickableThrottle(false) { imageLoader?.logEvent(icon.deeplink, icon.logging) }
                    .padding(start = 16.dp)
                // Size is set only for the dimensions the server gives; a missing one leaves that
                // side to the loaded image. A value of 24 becomes 24.dp.
                icon.imageWidth?.let { imageModifier = imageModifier.width(it.toInt().dp) }
                icon.imageHeight?.let { imageModifier = imageModifier.height(it.toInt().dp) }
                AsyncImage(
                    model = icon.imageUrl,
                    modifier = imageModifier,
                )
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    tint = AppTheme.semanticColor.textSecondary,
                    modifier = Modifier.size(12.dp),
                )
                // The same test tag is used on the name row in all three branches, so tests find
                // the same node whichever layout is shown.
                Row(
                    modifier = Modifier
                        .testTag("마켓이동버튼")
                        .clickableThrottle(false) { imageLoader?.setQuery(null) }
                        .padding(vertical = 12.dp)
                        .weight(1f, fill = true),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // fill = false lets the name shrink and ellipsize while keeping only its
                    // natural width, so the live label stays right next to it instead of being
                    // pushed off.
                    Text(
                        modifier = Modifier.weight(1f, fill = false),
                        text = content,
                        color = AppTheme.semanticColor.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body,
                    )
                    if (isLoading) {
                        GoodsDetailGarneRixLiveText()
                    }
                }
            }
        } else if (isShow) {
            // Same shape as the image branch, but the leading part is a local logo plus gradient
            // text, and its click calls dismiss instead of logEvent.
            Row(
                modifier = Modifier.weight(1f, fill = true),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier
                        .clickableThrottle(false) { imageLoader?.dismiss() }
                        .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_beauty_simple_logo),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                    // beautyTextBrush is passed through the text style, so the gradient paints the
                    // glyphs rather than a background.
                    Text(
                        text = "뷰티",
                        style = AppTheme.typography.subtitle3.copy(
                            brush = beautyTextBrush,
                        ),
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    tint = AppTheme.semanticColor.textSecondary,
                    modifier = Modifier.size(12.dp),
                )
                Row(
                    modifier = Modifier
                        .testTag("마켓이동버튼")
                        .clickableThrottle(false) { imageLoader?.setQuery(null) }
                        .padding(vertical = 12.dp)
                        .weight(1f, fill = true),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.weight(1f, fill = false),
                        text = content,
                        color = AppTheme.semanticColor.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body,
                    )
                    if (isLoading) {
                        GoodsDetailGarneRixLiveText()
                    }
                }
            }
        } else {
            // Unlike the other branches, fill = false here keeps the whole name row only as wide
            // as its content. The favorite counter then sits right after the chevron instead of at
            // the far edge.
            Row(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .testTag("마켓이동버튼")
                    .clickableThrottle(false) { imageLoader?.setQuery(null) }
                    .padding(start = 16.dp, top = 12.dp, end = 5.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name uses the secondary text color here, while the other two branches use
                // the primary color.
                Text(
                    modifier = Modifier.weight(1f, fill = false),
                    text = content,
                    color = AppTheme.semanticColor.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body,
                )
                if (isLoading) {
                    GoodsDetailGarneRixLiveText()
                }
                // In this branch the chevron comes after the name and live label, inside the
                // clickable row. The other branches put it before the name.
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    tint = AppTheme.semanticColor.textSecondary,
                    modifier = Modifier.size(12.dp),
                )
            }
        }
        // Because of the smart cast, the handler can be used without ?. inside this block.
        if (imageLoader != null) {
            // collectAsState with no initial value reads the StateFlow's current value right away,
            // and any later emission recomposes this Row.
            val wished = imageLoader.favorite.collectAsState().value
            val wishTotalCount = imageLoader.request.collectAsState().value
            // The selected semantics reflects the favorite state for accessibility services, since
            // the heart icon has no content description.
            Row(
                modifier = Modifier
                    .semantics { selected = wished }
                    .clickableThrottle(false) { imageLoader.setHeaders(null) }
                    .padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This local val shadows the icon parameter, so inside this Row the name refers to
                // the heart painter.
                val icon = if (wished)
                    painterResource(R.drawable.icon_heart_fill)
                else
                    painterResource(R.drawable.icon_heart_regular)
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = AppTheme.semanticColor.textTertiary,
                    modifier = Modifier.size(20.dp),
                )
                // The count is turned into an Int before formatCount is applied.
                Text(
                    text = wishTotalCount.toInt().formatCount(),
                    color = AppTheme.semanticColor.textTertiary,
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * Shows the fixed live label in a single line. It becomes clickable only when onClick is given;
 * the header above calls it without one, so there it is plain text.
 */
@Composable
fun GoodsDetailGarneRixLiveText(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Text(
        text = "[경매 라이브중]",
        color = AppTheme.semanticColor.textTertiary,
        style = AppTheme.typography.body,
        maxLines = 1,
        modifier = if (onClick != null) {
            // The caller's modifier is kept and the throttled click is added after it, so padding
            // or size passed in by the caller still applies.
            modifier.clickableThrottle(false, onClick)
        } else {
            modifier
        },
    )
}
