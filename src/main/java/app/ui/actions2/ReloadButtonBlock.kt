/*
 * Shows a ReloadBar for a TitleHeaderData, reading the title from its nested item and passing a
 * reference to its onClickReload so taps go back to the data object.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.headertoggle.TitleHeaderData
import app.ui.components.ReloadBar
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object ReloadButtonBlock {
    @Composable
    operator fun invoke(item: TitleHeaderData) {
        val title = item.item.title
        val onReloadClick = item::onClickReload
        ReloadBar(title = title, onClickReload = onReloadClick, modifier = Modifier.sentryTag("<anonymous>"))
    }
}
