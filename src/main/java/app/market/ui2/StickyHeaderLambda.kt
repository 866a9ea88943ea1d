/*
 * Draws the sticky header item as the category filters for the held view model, with a
 * Sentry-tagged modifier and null for the two further filter parameters.
 */
package app.market.ui2

import io.sentry.compose.SentryModifier
import app.velrotia.VelroTiaFiltersKt
import app.activityresult2.CategoryFilterViewModel
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class StickyHeaderLambda(
    @JvmField val model: CategoryFilterViewModel
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // This skip test masks 0x81, not 0x11 as the items without an index do: flags of 0x80 with
        // a skipping composer keep the previous header.
        if (flags and 0x81 == 0x80 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Modifier.sentryTag("<anonymous>").let { modifier ->
                VelroTiaFiltersKt.VelroTiaFilters(model, modifier, null, null, composer, 0)
            }
        }
    }
}
