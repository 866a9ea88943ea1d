/*
 * Draws the expandable info header with 16 dp horizontal and 8 dp vertical padding. renderHeader
 * receives a lambda that invokes the remembered NotFlagGetter, and a toggle handler that forwards
 * the expanded flag to a remembered ExpandToggleReference.
 */
package app.component.screen

import com.meltatec.feature.ably.domain.dto.component.meta.ExpandableInfoHeader
import banner.renderHeader
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.factory.NestedScrollWrapper
import app.assembly.ComponentScreenViewModel2
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun ExpandableInfoHeaderContent(
    header: ExpandableInfoHeader,
    callback: NestedScrollWrapper,
    viewModel: ComponentScreenViewModel2,
) {
    // The click action is rebuilt only when the callback changes; otherwise the stored one is reused.
    val liveSignal = remember(callback) { NotFlagGetter(callback) }

    // Rebuilt only when the view model changes; its invoke records a toggle event with the
    // header's title and analytics when the screen has an expandable header.
    val onExpandChanged = remember(viewModel) {
        ExpandToggleReference(
            1,
            viewModel,
            ComponentScreenViewModel2::class.java,
            "onToggleExpandableInfoHeader",
            "onToggleExpandableInfoHeader(Z)V",
            0,
        )
    }

    val modifier = Modifier.sentryTag("<anonymous>")
        .then(
            Modifier.padding(horizontal = Dp(16f)).padding(top = Dp(8f), bottom = Dp(8f)),
        )

    renderHeader({ liveSignal.invoke() }, header, { isExpanded -> onExpandChanged(isExpanded) }, modifier)
}
