package app.goods.option

import app.activityresult.ReportButton
import io.sentry.compose.SentryModifier

/**
 * Draws the report section for one fixed button. The item scope argument is never used.
 */
class LazyItemContent(@JvmField val content: ReportButton) : Function3<y1.e_2, o2.j_2, Int, Unit> {

    override fun invoke(itemScope: y1.e_2, composer: o2.j_2, changed: Int) {
        // Skip recomposition when nothing changed and skipping is allowed
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            val modifier = SentryModifier.a("<anonymous>")
            OptionReportSection.ReportSection(content, modifier, null, composer, 0, 6)
        }
    }
}
