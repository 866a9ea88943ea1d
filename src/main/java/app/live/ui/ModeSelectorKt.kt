/*
 * Renders a bottom block with two equal-width choices, rehearsal and live, each drawn by
 * ModeOption as a bordered card with an icon, a title and a description. ModeSelector passes its
 * selected flag only to the rehearsal card's enabled state, so the live card stays enabled and
 * clickable in every case. LiveLabel draws a pill badge beside the live title.
 */
@file:JvmName("ModeSelectorKt")

package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.ContentBlock
import com.meltatec.feature.ralnenia_live.R

@Composable
fun ModeSelector(
    selected: Boolean,
    onSelectRehearsal: () -> Unit,
    onSelectLive: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // navigationBarsPadding comes before the fixed padding, so the 16/18/16/28 dp insets are added
    // on top of the system bar inset instead of overlapping it.
    ContentBlock(
        modifier
            .navigationBarsPadding()
            .padding(16.dp, 18.dp, 16.dp, 28.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // When selected is false, this card uses the disabled colors and gets no click
            // handler, so onSelectRehearsal cannot fire.
            ModeOption(
                R.drawable.ic_rehearsal,
                "\uB9AC\uD5C8\uC124",
                "\uB77C\uC774\uBE0C \uC804 \uBBF8\uB9AC \uC810\uAC80\uD574\uC694",
                onSelectRehearsal,
                enabled = selected,
            )
            // No enabled argument is passed, so this card keeps the default true whatever selected
            // is.
            ModeOption(
                R.drawable.ic_live,
                "\uB77C\uC774\uBE0C",
                "\uBC14\uB85C \uB77C\uC774\uBE0C\uB97C \uC2DC\uC791\uD574\uC694",
                onSelectLive,
                showLiveLabel = true,
            )
        }
    }
}

/**
 * Declared on RowScope because weight(1f) needs it, so two options in one Row each take half the
 * width left after the 8 dp gap.
 */
@Composable
fun RowScope.ModeOption(
    iconRes: Int,
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showLiveLabel: Boolean = false,
) {
    val shape = RoundedCornerShape(10.dp)
    val titleColor = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.textDisabled
    val descriptionColor = if (enabled) AppTheme.colors.textSecondary else AppTheme.colors.textDisabled
    val borderColor = if (enabled) AppTheme.colors.borderStrong else AppTheme.colors.borderDefault
    // clip comes before border and the click modifier, so the border follows the 10 dp rounded
    // shape and the pressed area is clipped to it.
    val optionModifier = modifier
        .weight(1f)
        .clip(shape)
        .border(1.dp, borderColor, shape)
    // padding is chained after the click modifier, so the 16 dp inner margin is part of the touch
    // area.
    Column(
        // Only an enabled option reacts to clicks
        modifier = (if (enabled) optionModifier.clickableThrottle(true) { onClick() } else optionModifier)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is tinted with the title color, so it greys out together with the title, and it
        // has no content description.
        Icon(painterResource(iconRes), null, Modifier.size(32.dp), titleColor)
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(title, color = titleColor, style = AppTheme.typography.subtitle)
                if (showLiveLabel) {
                    LiveLabel()
                }
            }
            Text(
                description,
                color = descriptionColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun LiveLabel(modifier: Modifier = Modifier) {
    // background is applied before padding, so the circular pill also covers the 6 dp by 1 dp
    // padding around the text.
    Text(
        "LIVE",
        modifier = modifier
            .background(AppTheme.palette.liveBackground, CircleShape)
            .padding(horizontal = 6.dp, vertical = 1.dp),
        color = AppTheme.colors.textInverse,
        style = AppTheme.typography.label,
    )
}
