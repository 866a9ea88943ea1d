/*
 * Composes a clickable card for a DescriptionCard. It skips all work when no argument changed,
 * wraps onClick in a remembered suspend action for suspendClickable, and hands the card body to
 * DescriptionCardContent2. Once the group ends, it registers DescriptionCardRestart so the card
 * can be recomposed later with the same arguments.
 */
package app.flipcard.ui

import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard
import io.sentry.compose.SentryModifier
import androidx.compose.material.Card
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag
import app.ui.suspendClickable

fun DescriptionCard(
    descriptionCard: DescriptionCard,
    onClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
) {
    val startedComposer = composer!!.startRestartGroup(1145185994)
    // Each argument sets one of two bits: the higher bit if it changed and the lower one if not.
    // For example, an unchanged card, callback and modifier give 0x2, 0x10 and 0x80, which
    // together make 0x92.
    val dirty = (if (startedComposer.changed(descriptionCard)) 0x4 else 0x2) or changed or
        (if (startedComposer.changedInstance(onClick)) 0x20 else 0x10) or
        (if (startedComposer.changed(modifier)) 0x100 else 0x80)
    // Skip when no argument changed and the composer allows skipping
    if (dirty and 0x93 == 0x92 && startedComposer.skipping) {
        startedComposer.skipToGroupEnd()
    } else {
        val height2 = 4f
        val corner = androidx.compose.foundation.shape.CornerSize(Dp(height2))
        val padding = androidx.compose.foundation.shape.RoundedCornerShape(corner, corner, corner, corner)
        val elevation = 1f
        // A null modifier falls back to Modifier. The padding is 4 dp at start, top and end and 12
        // dp at the bottom.
        var modifier = (modifier ?: Modifier).padding(Dp(height2), Dp(height2), Dp(height2), Dp(12f))
        startedComposer.startReplaceGroup(5004770)
        // The action is rebuilt only when the callback's bit shows a change or nothing was
        // remembered yet, so an unchanged onClick keeps the same ClickSuspendLambda.
        val clickChanged = dirty and 0x70 == 0x20
        var remembered = startedComposer.rememberedValue()
        if (clickChanged || remembered == Composer.Empty) {
            remembered = ClickSuspendLambda(onClick)
            startedComposer.updateRememberedValue(remembered)
        }
        val clickAction = remembered as suspend () -> Unit
        startedComposer.endReplaceGroup()
        val clickableModifier = modifier.suspendClickable(true, clickAction)
        Card(
            Modifier.sentryTag("DescriptionCard").then(clickableModifier),
            padding,
            0L,
            0L,
            null,
            elevation,
            androidx.compose.runtime.internal.rememberComposableLambda(-2123880953, DescriptionCardContent2(descriptionCard), startedComposer),
            startedComposer,
            1769472,
            28,
        )
    }
    // Registers the block that recomposes this card with the same arguments
    val restartScope = startedComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(DescriptionCardRestart(descriptionCard, onClick, modifier, changed))
    }
}
