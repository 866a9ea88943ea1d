/*
 * Composables that draw a filter card: renderLayout builds a clickable column with an image box on
 * top and centred text below, and layers renderOverlay near the top and renderCta at the bottom of
 * that box when the item supplies them. Colours sent as strings on the card are parsed with
 * toColorOrNull, and a theme colour is used whenever the string is absent or yields null. Every
 * block is tagged with sentryTag, and the caller's modifier is chained after that tag.
 */
@file:JvmName("FilterCardViews")

package app.primarycard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.Text
import com.meltatec.feature.ably.domain.dto.component.item.FilterCard
import com.garlatec.android.R
import io.sentry.compose.SentryModifier.sentryTag
import app.coupon.state2.FilterCardItem as HeaderContent
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.insets.htmlToAnnotatedString
import app.insets.toColorOrNull
/**
 * Draws a full-width, single-line call-to-action strip: the label takes whatever width the arrow
 * leaves, and both share one content colour so they always match.
 */
@Composable
fun renderCta(
    cta: FilterCard.Cta,
    modifier: Modifier,
) {
    // Colors from the server may be missing or unparsable; fall back to theme colors.
    val contentColor = cta.textColor?.toColorOrNull() ?: AppTheme.semanticColor.textOnImage

    // The caller's modifier goes before fillMaxWidth, background and padding, so an alignment
    // passed in (renderLayout passes BottomCenter) still applies to the whole strip.
    Row(
        modifier = Modifier.sentryTag("FilterCardCta")
            .then(
                modifier
                    .fillMaxWidth()
                    .background(
                        color = cta.backgroundColor?.toColorOrNull() ?: AppTheme.semanticColor.ctaBackground,
                        shape = RectangleShape,
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 7.5.dp,
                    ),
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the space the 12dp icon and 8dp gap leave, so a long label
        // ellipsizes on one line instead of pushing the arrow off the row.
        Text(
            text = cta.text.htmlToAnnotatedString(),
            modifier = Modifier.sentryTag("FilterCardCta")
                .then(Modifier.weight(1f)),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.caption1,
        )

        // A null contentDescription makes the arrow decorative, so accessibility services read
        // only the label.
        Icon(
            painter = painterResource(R.drawable.icon_arrow_right),
            contentDescription = null,
            modifier = Modifier.sentryTag("FilterCardCta")
                .then(
                    Modifier
                        .size(12.dp)
                        .alpha(0.9f),
                ),
            tint = contentColor,
        )
    }
}

/**
 * Renders the whole card; a click anywhere on it goes through clickableThrottle to state::onClick.
 */
@Composable
fun renderLayout(
    state: HeaderContent,
    modifier: Modifier,
) {
    // Overlay, CTA and the second text line come from loggableItem.item, while image URL, ratio
    // and title are read straight from state.
    val item = state.loggableItem

    // clickableThrottle is chained after background, so the click area is the full card, including
    // the image and any overlay or CTA on it.
    Column(
        modifier = Modifier.sentryTag("FilterCardLayout")
            .then(
                modifier
                    .fillMaxWidth()
                    .background(
                        color = AppTheme.semanticColor.cardBackground,
                        shape = RectangleShape,
                    )
                    .clickableThrottle(true, state::onClick),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box stacks its children in order, so the overlay and the CTA are drawn above the
        // image.
        Box(
            modifier = Modifier.sentryTag("FilterCardLayout")
                .then(Modifier.fillMaxWidth()),
        ) {
            // aspectRatio takes width over height, so state.ratio acts as height over width: a
            // ratio of 1.5 gives 1/1.5 ≈ 0.667, making a 360dp-wide image 540dp tall. The
            // placeholder colour fills that area behind the image.
            AsyncImage(
                state.imageUrl,
                Modifier.sentryTag("FilterCardLayout")
                    .then(
                        Modifier
                            .aspectRatio(1f / state.ratio)
                            .background(
                                color = AppTheme.palette.imagePlaceholder,
                                shape = RectangleShape,
                            ),
                    ),
                animation = state.enabled,
            )

            // Without an overlay the image shows on its own; with one, it sits at the top centre,
            // inset 8dp at the sides and 20dp from the top.
            val overlay = item.item.overlay
            if (overlay != null) {
                renderOverlay(
                    overlay = overlay,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(
                            start = 8.dp,
                            top = 20.dp,
                            end = 8.dp,
                        ),
                )
            }

            // The CTA is pinned to the image's bottom edge and spans its full width because
            // renderCta applies fillMaxWidth.
            val cta = item.item.cta
            if (cta != null) {
                renderCta(
                    cta = cta,
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }

        // Text block under the image, centred horizontally, with 12dp of bottom padding closing
        // the card.
        Column(
            modifier = Modifier.sentryTag("FilterCardLayout")
                .then(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 8.dp,
                            top = 6.dp,
                            end = 8.dp,
                            bottom = 12.dp,
                        ),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is kept to one line and ellipsized, so cards in a row keep the same text
            // height.
            Text(
                text = state.title,
                modifier = Modifier.sentryTag("FilterCardLayout"),
                color = AppTheme.semanticColor.cardText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption1,
            )

            // The second line appears only when content is non-null; otherwise the title alone
            // fills the text block.
            val content = item.item.content
            if (content != null) {
                Text(
                    text = content,
                    color = AppTheme.semanticColor.cardText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.caption2,
                )
            }
        }
    }
}

/**
 * Stacks an optional subtitle above the required title, 2dp apart, with each line coloured by its
 * own textColor or, failing that, textOnImage.
 */
@Composable
fun renderOverlay(
    overlay: FilterCard.Overlay,
    modifier: Modifier,
) {
    Column(
        modifier = Modifier.sentryTag("FilterCardOverlay")
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null subtitle is skipped entirely, so the title moves to the top of the column.
        val subTitle = overlay.subTitle
        if (subTitle != null) {
            Text(
                text = subTitle.text,
                color = subTitle.textColor?.toColorOrNull() ?: AppTheme.semanticColor.textOnImage,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.overlaySubtitle,
            )
        }

        Text(
            text = overlay.title.text,
            modifier = Modifier.sentryTag("FilterCardOverlay"),
            color = overlay.title.textColor?.toColorOrNull() ?: AppTheme.semanticColor.textOnImage,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.overlayTitle,
        )
    }
}
