/*
 * Draws a lazy-list item that shows the favourite-market empty layout, tagged for Sentry, only
 * while the held Boolean state is true, and leaves the item blank when it is false.
 */
package app.market.ui2

import app.market2.FavoriteMarketEmptyLayoutKt
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class FlagGatedItemLambda(
    @JvmField val hideShortsEnabled: androidx.compose.runtime.State<Boolean>
) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, flags: Int) {
        // Flags of 0x10 under mask 0x11 with a skipping composer keep the previous item; only past
        // this check is the state read.
        if (flags and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (hideShortsEnabled.value) {
            Modifier.sentryTag("<anonymous>").let { modifier ->
                FavoriteMarketEmptyLayoutKt.FavoriteMarketEmptyLayout(modifier, composer, 0)
            }
        }
    }
}
