/*
 * Draws a pill-shaped filter toggle: a cropped background image, a promotion image and label on
 * the left, and a small animated switch on the right. FloatingFilterToggleButton resolves the on
 * and off track colors from the toggle's optional color strings, then passes them with `checked`
 * into FloatingFilterSwitch. The switch animates its thumb position and track color over 200 ms
 * whenever `checked` changes. The button keeps no checked state of its own: a tap only calls
 * `onClick`, so the switch moves only once the caller supplies a new `checked` value.
 */
package app.search.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.meta.FloatingFilterToggle
import app.insets.parseColorOrDefault
import app.callbacks2.AsyncImage
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
fun FloatingFilterSwitch(
    checked: Boolean,
    onColor: Color,
    offColor: Color,
    modifier: Modifier = Modifier,
) {
    // The track is 32dp wide and the thumb 15dp, so 14.5dp puts the thumb's right edge at 29.5dp.
    // That leaves the same 2.5dp gap on the right as the off position leaves on the left.
    val thumbOffset by animateFloatAsState(
        targetValue = if (checked) 14.5f else 2.5f,
        animationSpec = tween(200),
        label = "floatingFilterSwitchThumbOffset",
    )
    val trackColor by animateColorAsState(
        targetValue = if (checked) onColor else offColor,
        animationSpec = tween(200),
        label = "floatingFilterSwitchTrackColor",
    )

    // trackColor is read inside drawBehind, so each animation frame triggers only a redraw of the
    // track, not a recomposition.
    Box(
        modifier = modifier
            .size(width = 32.dp, height = 20.dp)
            .clip(CircleShape)
            .drawBehind { drawRect(trackColor) },
    ) {
        // CenterStart centers the 15dp thumb in the 20dp track, leaving 2.5dp above and below to
        // match the horizontal insets.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset { IntOffset(thumbOffset.dp.roundToPx(), 0) }
                .size(size = 15.dp)
                .clip(CircleShape)
                .background(color = AppTheme.getSemanticColor().switchThumb),
        )
    }
}

@Composable
fun FloatingFilterToggleButton(
    toggle: FloatingFilterToggle,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val onTintColor = toggle.onTintColor
    // A null color string and an unparseable one both fall back to white.
    val onColor = if (onTintColor != null) {
        parseColorOrDefault(
            colorString = onTintColor,
            default = AppColors.White,
        )
    } else {
        AppColors.White
    }
    // The fallback is computed once and covers both a missing offTintColor and one that fails to
    // parse.
    val offColorFallback = AppTheme.getSemanticColor().secondary.copy(alpha = 0.4f)
    val offTintColor = toggle.offTintColor
    val offColor = if (offTintColor != null) {
        parseColorOrDefault(
            colorString = offTintColor,
            default = offColorFallback,
        )
    } else {
        offColorFallback
    }

    Box(
        modifier = modifier
            .height(36.dp)
            .clip(CircleShape)
            .background(color = AppTheme.getSemanticColor().toggleBackground)
            .toggleable(
                value = checked,
                role = Role.Switch,
                onValueChange = { onClick() },
            ),
    ) {
        // Drawn first so the Row paints over it; matchParentSize keeps the image from affecting
        // the box's measured size.
        AsyncImage(
            model = toggle.backgroundImageUrl,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = toggle.promotionImage.url,
                    modifier = Modifier.size(
                        width = toggle.promotionImage.width.dp,
                        height = toggle.promotionImage.height.dp,
                    ),
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = toggle.text,
                    style = AppTypography.caption1,
                    color = AppTheme.getSemanticColor().toggleText,
                )
            }
            FloatingFilterSwitch(
                checked = checked,
                onColor = onColor,
                offColor = offColor,
            )
        }
    }
}
