/*
 * Composable body, as a three-argument function object, for the submit sheet: it lists the view
 * model's groups, each as a title above a flow layout of its options, and ends with a full-width
 * gray solid submit button. The selection state is collected once and passed to every group's
 * options, so all groups read the same State. The submit handler is a bound reference to the view
 * model's onClickSubmit, kept in the composer's remembered slot so that recomposition reuses it
 * until the view model instance changes.
 */
package ably.coupon.ui

import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier
import kotlin.reflect.KFunction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import app.ui2.AppTheme
import io.sentry.compose.SentryModifier.sentryTag

internal class SelectionCompleteContent(
    val sheet: SubmitSheetFragment,
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, flags: Int) {
        // The work is done unless flags and 0x11 equal 16 and composer.skipping holds; in that case
        // only composer.skipToGroupEnd() runs.
        if ((flags and 0x11) != 16 || !composer.skipping) {
            val fragment = sheet
            // Collection pauses while the lifecycle is below STARTED, which is the default for
            // collectAsStateWithLifecycle.
            val state = fragment.viewModel().selectionState.collectAsStateWithLifecycle()
            // A replace group wraps the loop, because the number of items it emits depends on how
            // many groups the view model has.
            composer.startReplaceGroup(-2067067532)
            for (group in fragment.viewModel().groups) {
                val title = group.title
                val titleStyle = app.ui2.AppTypography.titleStyle
                val textColor = app.ui2.AppTheme.colors(composer).textColor
                val titleModifier = Modifier.fillMaxWidth(1.0f)
                // The same 16 dp goes around the title and on the start and end of the options
                // row, so both line up.
                val contentPadding = 16f
                androidx.compose.material3.Text(
                    title,
                    titleModifier.padding(Dp(contentPadding)),
                    textColor,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    titleStyle,
                    composer,
                    48,
                    0,
                    65528,
                )
                val horizontalSpacing = Arrangement.spacedBy(Dp(8f))
                val bottomPadding = 12f
                val verticalSpacing = Arrangement.spacedBy(Dp(bottomPadding))
                // The option chips come from GroupOptionsContent, remembered as a composable
                // lambda that holds this group, the fragment and the shared state.
                androidx.compose.foundation.layout.FlowLayoutKt.b(
                    Modifier.fillMaxWidth(1.0f).padding(start = Dp(contentPadding), end = Dp(contentPadding), bottom = Dp(bottomPadding)),
                    horizontalSpacing,
                    verticalSpacing,
                    null,
                    0,
                    0,
                    androidx.compose.runtime.internal.rememberComposableLambda(2065209146, GroupOptionsContent(group, fragment, state), composer),
                    composer,
                    1573302,
                    56,
                )
            }
            composer.endReplaceGroup()
            val buttonColor = app.button.ButtonColor.GRAY
            val buttonStyle = app.ui.button.ButtonStyle.SOLID
            val submission = fragment.viewModel()
            composer.startReplaceGroup(5004770)
            // The reference is rebuilt only when the view model instance differs from the last
            // composition or nothing has been remembered yet; otherwise the stored one is reused,
            // which keeps the button's click argument stable.
            val changed = composer.changedInstance(submission)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = submission::onClickSubmit
                composer.updateRememberedValue(rememberedValue)
            }
            val function = rememberedValue as KFunction<*>
            composer.endReplaceGroup()
            val buttonModifier = Modifier.fillMaxWidth(1.0f).padding(Dp(12f))
            app.ui.button.Buttons.Button(
                "\uc120\ud0dd \uc644\ub8cc",
                buttonStyle,
                buttonColor,
                function as () -> Unit,
                Modifier.sentryTag("Content").then(buttonModifier),
                false,
                false,
                null,
                null,
                composer,
                24966,
                992,
            )
        } else {
            // Nothing is redrawn, and the previous output of this group stays in place.
            composer.skipToGroupEnd()
        }
    }
}
