/*
 * Draws the favourite-market goods title as a lazy-list item only while the held Boolean state is
 * false, and leaves the item blank when it is true. The text uses display5 typography in the
 * theme's accent colour, fills the width and is padded, with the Sentry tag placed before the
 * padding in the modifier chain.
 */
package app.market.ui2

import io.sentry.compose.SentryModifier
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag

class ToggleTextItemLambda(
    @JvmField val hideToggleEnabled: androidx.compose.runtime.State<Boolean>
) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, flags: Int) {
        // Flags of 0x10 under mask 0x11 with a skipping composer keep the previous item, and the
        // state is not read.
        if (flags and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (!hideToggleEnabled.value) {
            val typography = AppTypography.display5
            val accentColor = AppTheme.getSemanticColor(composer).accent
            val modifier = Modifier.fillMaxWidth(1.0f)
            val horizontalPadding = 16f
            // Padding runs start, top, end, bottom, so 16 dp on both sides, 24 dp above and 8 dp
            // below.
            val paddedModifier = modifier.padding(Dp(horizontalPadding), Dp(24f), Dp(horizontalPadding), Dp(8f))
            androidx.compose.material3.Text(
                "찜한 마켓 상품 모아보기",
                Modifier.sentryTag("<anonymous>").then(paddedModifier), accentColor, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                typography, composer, 6, 0, 65528
            )
        }
    }
}
