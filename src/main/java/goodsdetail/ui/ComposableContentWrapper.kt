/*
 * A composable entry that renders the host's clickable composer through the activity's
 * renderContent.
 */
package goodsdetail.ui

import androidx.compose.runtime.Composable

internal class ComposableContentWrapper(private val host: GoodsDetailTabsBinder) {
    @Composable
    operator fun invoke() {
        host.activity.renderContent { ClickableComposer(host)() }
    }
}
