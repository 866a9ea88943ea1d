package app.market.ui2

import io.sentry.compose.SentryModifier
import app.velrotia.VelroTiaFiltersKt
import app.activityresult2.CategoryFilterViewModel

class StickyHeaderLambda(
    @JvmField val model: CategoryFilterViewModel
) : (y1.e_2, Int, o2.j_2, Int) -> Unit {

    override fun invoke(scope: y1.e_2, index: Int, composer: o2.j_2, flags: Int) {
        // Uses mask 0x81 rather than 0x11: passes only with bit 0x80 set and bit 0x01 clear.
        if (flags and 0x81 == 0x80 && composer.b()) {
            composer.k()
        } else {
            SentryModifier.a("<anonymous>").let { modifier ->
                VelroTiaFiltersKt.VelroTiaFilters(model, modifier, null, null, composer, 0)
            }
        }
    }
}
