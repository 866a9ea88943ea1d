/*
 * Composes the binder's app bar as this screen's toolbar content.
 */
package goodsdetail.ui

import androidx.compose.runtime.Composable

class ToolbarContent(
    private val binder: GoodsDetailTabsBinder,
) {
    @Composable
    fun Content() {
        binder.renderToolbar()
    }
}
