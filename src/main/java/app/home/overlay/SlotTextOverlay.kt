/*
 * Draws a tab's overlay text and runs the animations that bring each group in and take it out.
 * SlotText keeps the current group's SlotGroupState in remembered state and starts
 * OverlayTextCycler on it while visible. It draws either one Text per character, each with its own
 * alpha and offset, or one Text with the group-wide pair. createOverlayState builds a group's
 * state already hidden, runOverlayEntry animates it in and runOverlayPulseOnce animates it out,
 * and each suspends until its animations end.
 */
package app.home.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.insets.parseColor
import app.ui.scaledTextStyle
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.entity.config.HomeTab.OverlayTextGroup
import com.meltatec.feature.ably.domain.entity.config.HomeTab.OverlayTextSource
import com.meltatec.feature.ably.domain.entity.config.HomeTab.OverlayTextStyle
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.offset

val primaryEasing = CubicBezierEasing(0.5f, 0f, 0f, 1f)
/**
 * Used by both pulse paths for the upward offset, while alpha fades linearly.
 */
val secondaryEasing = CubicBezierEasing(1f, 0f, 1f, 1f)

/**
 * Shows the text of the groups of [source] in its color, adjusted by [tabTint].
 *
 * When [visible] is false only the first group's text is shown, without animation. Otherwise the
 * content is clipped and the current group is animated: character by character for
 * [OverlayTextStyle.sequential], as a whole for the other styles.
 */
@Composable
fun SlotText(
    source: OverlayTextSource,
    visible: Boolean,
    modifier: Modifier,
    tabTint: HomeTopBarTint? = null
) {
    val baseColor = remember(source.color) {
        parseColor(source.color)
    }
    val color = withTabAlpha(tabTint, baseColor)
    val groups = source.groups
    // This return must come before groups.first() below, which would throw on an empty list.
    if (groups.isEmpty()) return

    // Keyed on source, so a new source restarts from its first group in the hidden starting state.
    val overlayState = remember(source) { mutableStateOf(groups.first().createOverlayState()) }

    if (visible) {
        // The effect is cancelled when visible turns false or SlotText leaves composition, and it
        // restarts when source changes.
        LaunchedEffect(source) {
            OverlayTextCycler(source, groups, overlayState).run()
        }
    }

    // Clipping only while animating hides text that is offset above or below the box.
    Box(
        modifier = if (visible) modifier.clipToBounds() else modifier,
        contentAlignment = Alignment.Center
    ) {
        if (!visible) {
            Text(
                text = groups.first().text,
                style = AppTypography.tabIndicator.scaledTextStyle(),
                color = color
            )
        } else {
            // Reading the value here recomposes the box whenever a different group state is set.
            val state = overlayState.value

            when {
                state.style == OverlayTextStyle.sequential -> {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        val chars = state.text
                        for (i in chars.indices) {
                            // Alpha is read during composition, so each animation frame recomposes
                            // this Text.
                            val composed = Modifier.alpha(state.chars[i].alpha.value)
                            // Remembered per state and index so the same offset lambda is reused
                            // across recompositions.
                            val remembered = remember(state, i) {
                                TabIndicatorOffset(state, i)
                            }
                            Text(
                                text = chars[i].toString(),
                                style = AppTypography.tabIndicator.scaledTextStyle(),
                                color = color,
                                modifier = composed.offset(remembered)
                            )
                        }
                    }
                }
                else -> {
                    val composed = Modifier.alpha(state.wholeAlpha.value)
                    val remembered = remember(state) {
                        // The lambda is evaluated at placement and converts dp to pixels: 6 dp at
                        // density 2.0 gives an offset of 12 px.
                        val wholeOffset: Density.() -> IntOffset = { IntOffset(0, state.wholeOffsetY.value.dp.roundToPx()) }
                        wholeOffset
                    }
                    Text(
                        text = state.text,
                        style = AppTypography.tabIndicator.scaledTextStyle(),
                        color = color,
                        modifier = composed.offset(remembered)
                    )
                }
            }
        }
    }
}

/**
 * Simultaneous groups run [SimultaneousEntryLambda]. Otherwise every character is first snapped
 * to alpha 0 and offset 6, then [SequentialEntryLambda] runs with the number of characters.
 */
suspend fun SlotGroupState.runOverlayEntry() {
    if (style == OverlayTextStyle.simultaneous) {
        // coroutineScope returns only after every animation launched by AnimationRunLambda has
        // finished.
        coroutineScope { AnimationRunLambda(this@runOverlayEntry)(this) }
        return
    }
    val count = chars.size
    // Resetting first means a repeated entry starts again from hidden and 6 below, not from where
    // the last run ended.
    for (m in chars) {
        m.alpha.snapTo(0f)
        m.offsetY.snapTo(6f)
    }
    coroutineScope { OverlayCharsAnimation(this, this@runOverlayEntry, count) }
}

suspend fun SlotGroupState.runOverlayPulseOnce() {
    if (style == OverlayTextStyle.simultaneous) {
        coroutineScope {
            // The whole group fades out and rises, as OverlayPulseLambda does per character.
            launch { wholeAlpha.animateTo(0f, tween(durationMillis = 500, easing = LinearEasing)) }
            launch { wholeOffsetY.animateTo(-6f, tween(durationMillis = 500, easing = secondaryEasing)) }
        }
    } else {
        // OverlayPulseLambda fits coroutineScope's block type, so it runs as the scope's body and
        // the call waits for its launches.
        coroutineScope(OverlayPulseLambda(this))
    }
}

/**
 * Every Animatable starts hidden, at alpha 0 and offset 6 dp; "SALE" gets four CharAnimState
 * entries plus the whole-text pair.
 */
fun OverlayTextGroup.createOverlayState(): SlotGroupState {
    val t = text
    val s = style

    val wholeAlpha = Animatable(0f)
    val wholeOyDp = Animatable(6f)
    val eachChar = ArrayList<CharAnimState>(t.length)

    for (i in t.indices) {
        t[i]

        eachChar.add(
            CharAnimState(
                alpha = Animatable(0f),
                offsetY = Animatable(6f)
            )
        )
    }

    return SlotGroupState(

        text = t,
        style = s,
        wholeAlpha = wholeAlpha,
        wholeOffsetY = wholeOyDp,
        chars = eachChar
    )
}
