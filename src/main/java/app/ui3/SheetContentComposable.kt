package app.ui3

import androidx.compose.runtime.Composer

/** Sheet body content; delegates to [ShareGoodsFragment.renderDefaultContent]. */
class SheetContentComposable(private val host: ShareGoodsFragment) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            host.renderDefaultContent(0, composer)
        }
    }
}
