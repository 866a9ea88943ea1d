/*
 * Renders a SelectableTitleContent as a one-line selectable headline, passing plain values from
 * the state and its skin-info and click handlers as method references.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.headertoggle.SelectableTitleContent
import app.ui.components.HeadlineSelectable1Line
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object FilterBarBlock {
    @Composable
    operator fun invoke(state: SelectableTitleContent) {
        // The arguments are positional, so their order must follow HeadlineSelectable1Line's
        // parameter list.
        HeadlineSelectable1Line(
            state.selectedName,
            state.postfix,
            state.hasDeeplink(),
            state.padding,
            state::showSkinInfo,
            state::onClick,
            Modifier.sentryTag("<anonymous>"),
        )
    }
}
