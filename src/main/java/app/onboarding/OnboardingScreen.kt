/*
 * Shows a dismissible onboarding card in Jetpack Compose. OnboardingCard collects the contract's
 * visibility and wraps OnboardingCardLayout in AnimatedVisibility, passing the item's texts, a
 * lambda that supplies image URLs, and the contract's close and start callbacks. The layout places
 * a close icon in the top-end corner over a centered column of thumbnails, title, message and
 * button. SampleImages lays up to five URLs out as overlapping circles. Only OnboardingCard reads
 * the contract; the other two functions take plain values and lambdas.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.garlatec.android.R
import io.sentry.compose.SentryModifier
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.callbacks2.AsyncImage
import app.ui.suspendClickable
import app.onboarding2.OnboardingContract
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults

@Composable
fun OnboardingCard(state: OnboardingContract, modifier: Modifier = Modifier) {
    // collectAsState without an initial value implies a StateFlow, so each new visibility value
    // recomposes this card.
    val visible = state.visible.collectAsState().value
    // The card appears with no animation but hides with a fade and a 300 ms linear shrink of its
    // height. zIndex(-1f) draws it beneath its siblings while it collapses.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.zIndex(-1f),
        enter = EnterTransition.None,
        exit = fadeOut() + shrinkVertically(animationSpec = tween(durationMillis = 300, easing = LinearEasing))
    ) {
        // The close icon hides the card; the button opens the card's link. Its first display is
        // logged once per state.
        OnboardingCardLayout(
            state.item.title,
            state.item.description,
            state.item.button.title,
            { state.item.images },
            state::onClose,
            state::onStart,
            Modifier.trackDisplayDefaults(
                key = state,
                state = RetainedHolderProvider.retainedHolder(),
                onDisplay = { state.logDisplay() },
            )
        )
    }
}

/**
 * Stateless layout whose inputs are all parameters, so it has no tie to OnboardingContract.
 */
@Composable
fun OnboardingCardLayout(
    title: String,
    msg: String,
    bottomText: String,
    getImageUrls: () -> List<String?>,
    onClose: () -> Unit,
    handleButton: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.surface)
    ) {
        // The padding before and after suspendClickable gives a 32dp touch area (8 + 16 + 8)
        // around a 16dp glyph, with a further 8dp margin from the card edge. The icon has no
        // content description.
        Icon(
            painter = painterResource(id = R.drawable.icon_navi_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .suspendClickable(false, onClose)
                .padding(8.dp)
                .size(16.dp),
            tint = AppTheme.colors.gray
        )
        // The 12dp spacing separates the thumbnails, the text block and the button. The 32dp top
        // padding is larger than the other sides.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, top = 32.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The URL lambda is passed through rather than called here, so the list is read inside
            // SampleImages.
            SampleImages(getImageUrls = getImageUrls)
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(title, style = AppTypography.subtitle1, color = AppTheme.colors.primaryText)
                Text(msg, style = AppTypography.body2, color = AppTheme.colors.gray)
            }
            PrimaryButton(
                bottomText,
                style = PrimaryButtonStyle.ExtraSmall.copy(horizontalPadding = 24.dp),
                color = ButtonColors2.GRAY,
                onClick = handleButton
            )
        }
    }
}

@Composable
fun SampleImages(
    modifier: Modifier = Modifier,
    getImageUrls: () -> List<String?>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Index 0 is the 64dp center image, 1 and 2 flank it, and 3 and 4 are outermost. getOrNull
        // hands AsyncImage a null model instead of throwing for short lists; a two-URL list passes
        // null for slots 2, 3 and 4.
        val onboards = getImageUrls()
        // Overlapping thumbnails: the middle image is largest and drawn on top
        AsyncImage(
            model = onboards.getOrNull(3),
            contentDescription = null,
            modifier = Modifier
                .offset(x = 16.dp)
                .size(48.dp)
                .clip(CircleShape)
                .zIndex(1f),
        )
        // Offsets shift drawing but not layout, so each 48dp neighbour overlaps by 8dp. Slot 3
        // spans 16 to 64dp, slot 1 spans 56 to 104dp, and the center spans 96 to 160dp.
        AsyncImage(
            model = onboards.getOrNull(1),
            contentDescription = null,
            modifier = Modifier
                .offset(x = 8.dp)
                .size(48.dp)
                .clip(CircleShape)
                .zIndex(2f),
        )
        AsyncImage(
            model = onboards.getOrNull(0),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .zIndex(3f),
        )
        // Mirrors slot 1 with a negative offset so the row stays symmetric around the center
        // image.
        AsyncImage(
            model = onboards.getOrNull(2),
            contentDescription = null,
            modifier = Modifier
                .offset(x = (-8).dp)
                .size(48.dp)
                .clip(CircleShape)
                .zIndex(2f),
        )
        // Mirrors slot 3 and shares its lowest zIndex, so it is drawn under slot 2.
        AsyncImage(
            model = onboards.getOrNull(4),
            contentDescription = null,
            modifier = Modifier
                .offset(x = (-16).dp)
                .size(48.dp)
                .clip(CircleShape)
                .zIndex(1f),
        )
    }
}
