/*
 * Draws a lazy-list item holding the ElbeZo section for the given handler, with a Sentry-tagged
 * modifier, and unlike the flag-gated item it draws whenever it is not skipped.
 */
package app.market.ui2

import app.elbezo.ElbeZoComposablesKt
import io.sentry.compose.SentryModifier
import app.activityresult2.ElbeZoHandler
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class MarketItemLambda(
    @JvmField val broadcastHandler: ElbeZoHandler
) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, flags: Int) {
        // Flags of 0x10 under mask 0x11 with a skipping composer keep the previous item instead of
        // redrawing it.
        if (flags and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Modifier.sentryTag("<anonymous>").let { modifier ->
                ElbeZoComposablesKt.renderElbeZoSection(broadcastHandler, modifier, composer, 0)
            }
        }
    }
}
