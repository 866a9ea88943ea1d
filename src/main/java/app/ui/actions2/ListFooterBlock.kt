/*
 * Renders an untyped list as a four-column icon grid through FourColumnIconList, built the same
 * way as ListActionBlock's five-column grid.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.iconlist.FourColumnIconList
import io.sentry.compose.SentryModifier
import ixmerio.ui.ConstantListSupplier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal object ListFooterBlock {
    @Composable
    operator fun invoke(item: List<*>) {
        // Keyed on the list, remember keeps one supplier across recompositions while the list
        // stays equal.
        val items = remember(item) { ConstantListSupplier(item) }
        FourColumnIconList.render(Modifier.sentryTag("<anonymous>"), items)
    }
}
