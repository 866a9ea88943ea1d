/*
 * Renders a lazy-list item as the report section for the stored button. When Compose marks the
 * inputs unchanged and skipping is allowed, the body is skipped; otherwise a Sentry-tagged
 * modifier is built and passed in.
 */
package app.goods.option

import app.activityresult.ReportButton
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class LazyItemContent(@JvmField val content: ReportButton) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and skipping is allowed
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Built only on the non-skipping path, so a new tagged modifier is created on each
            // recomposition that is not skipped.
            val modifier = Modifier.sentryTag("<anonymous>")
            OptionReportSection.ReportSection(content, modifier, null, composer, 0, 6)
        }
    }
}
