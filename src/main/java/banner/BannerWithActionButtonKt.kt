/*
 * Renders a promotional banner: a full-width remote image that reports display and clicks,
 * optionally followed by an action button. BannerWithActionButtonLayout reads everything from a
 * BannerWithActionButtonItem state and forwards its lifecycle, display and click events back to
 * that state. ActionButton draws the button in one of two visual modes driven by its disable flag.
 */
package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.insets.toColor
import com.meltatec.feature.ably.domain.entity.brand.BannerWithActionButton
import com.garlatec.android.R
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.ui.clickableThrottle
import app.callbacks2.AsyncImage
import io.sentry.compose.SentryModifier.sentryTag
import app.coupon.state2.BannerWithActionButtonItem
import app.ui2.AppTheme

@Composable
fun ActionButton(button: BannerWithActionButton.ActionButton, onClick: () -> Unit, modifier: Modifier) {
    val disable = button.disable
    // Colors given in the button data win over the disabled state; the theme colors are used only
    // when the field is null.
    val backgroundColor = button.backgroundColor?.let(String::toColor) ?: if (disable) AppTheme.semanticColor.backgroundDisabled else AppTheme.palette.Yellow100
    // Unlike background and text, the border color comes only from the disable flag.
    val borderColor = if (disable) AppTheme.semanticColor.borderDisabled else AppTheme.palette.Lime100
    val textColor = button.textColor?.let(String::toColor) ?: if (disable) AppTheme.semanticColor.textDisabled else AppTheme.semanticColor.textDefault
    // Clip comes before background so the rectangular fill is cut to the 4.dp rounded corners.
    // Padding comes last, so it sits inside the border and the clickable area. The disabled height
    // of 58.dp leaves room for the stacked check icon and caption.
    val containerModifier = modifier
        .height(if (disable) 58.dp else 48.dp)
        .clip(RoundedCornerShape(4.dp))
        .background(backgroundColor, RectangleShape)
        .border(1.dp, borderColor, RoundedCornerShape(4.dp))
        .let {
            // A disabled button does not react to clicks
            if (disable) it
            else it.clickableThrottle(enabled = true) { onClick() }
        }
        .padding(start = 20.dp, end = 8.dp)
    Row(
        modifier = Modifier.sentryTag("ActionButton").then(containerModifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title all width the trailing icon or column does not use, and it
        // ellipsizes on one line, so the icon keeps its space.
        Text(
            text = button.title,
            modifier = Modifier.sentryTag("ActionButton").then(Modifier.weight(1f)),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.buttonTitle,
        )
        // The disabled mode replaces the trailing icon with a fixed 46.dp column.
        if (disable) {
            Column(
                modifier = Modifier.sentryTag("ActionButton").then(Modifier.width(46.dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_check),
                    contentDescription = null,
                    modifier = Modifier.sentryTag("ActionButton").then(Modifier.size(20.dp)),
                    tint = textColor,
                )
                // The caption appears only when disableText is non-null; otherwise the column
                // holds just the check icon.
                button.disableText?.let {
                    Text(
                        text = it,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.caption,
                    )
                }
            }
        } else {
            Icon(
                painter = painterResource(
                    id = when (button.icon) {
                        // Only DONE maps to the check icon; any other value, including null, shows
                        // the chevron.
                        BannerWithActionButton.Icon.DONE -> R.drawable.icon_check
                        else -> R.drawable.icon_chevron_right
                    },
                ),
                contentDescription = null,
                modifier = Modifier.sentryTag("ActionButton").then(
                    Modifier.padding(start = 16.dp, end = 12.dp).size(22.dp),
                ),
                tint = textColor,
            )
        }
    }
}

@Composable
fun BannerWithActionButtonLayout(
    state: BannerWithActionButtonItem,
    modifier: Modifier = Modifier,
) {
    // Runs on every ON_RESUME of the current lifecycle owner, including returns to the screen, not
    // just the first composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        state.onResume()
    }
    Column(
        modifier = Modifier.sentryTag("BannerWithActionButtonAtomicLayout").then(Modifier.fillMaxWidth()),
    ) {
        AsyncImage(
            model = state.banner.thumbnail,
            modifier = Modifier.sentryTag("BannerWithActionButtonAtomicLayout").then(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .let {
                        // Height follows from the full width: a thumbnailRatio of 1.5 gives an
                        // aspect ratio of about 0.667, so the image is 1.5 times as tall as it is
                        // wide. Passing false sizes from width constraints first.
                        it.aspectRatio(1f / state.banner.thumbnailRatio, false)
                    }
                    .trackDisplay(key = state, state = rememberDisplayTracker()) {
                        state.onDisplay()
                    }
                    .clickableThrottle(enabled = true) { state.onClick() },
            ),
        )
        // The button row is shown only when actionButton is non-null. The caller's modifier is
        // applied to the button, not to the outer column.
        state.actionButton?.let {
            ActionButton(
                button = it,
                onClick = state::onClickButton,
                modifier = modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp),
            )
        }
    }
}
