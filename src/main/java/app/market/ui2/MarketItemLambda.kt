package app.market.ui2

import app.elbezo.ElbeZoComposablesKt
import io.sentry.compose.SentryModifier
import app.activityresult2.ElbeZoHandler

class MarketItemLambda(
    @JvmField val broadcastHandler: ElbeZoHandler
) : (y1.e_2, o2.j_2, Int) -> Unit {

    override fun invoke(scope: y1.e_2, composer: o2.j_2, flags: Int) {
        // Passes only with bit 0x10 set and bit 0x01 clear; e.g. flags 0x10 passes, 0x11 and 0x00
        // do not.
        if (flags and 0x11 == 0x10 && composer.b()) {
            composer.k()
        } else {
            SentryModifier.a("<anonymous>").let { modifier ->
                ElbeZoComposablesKt.renderElbeZoSection(broadcastHandler, modifier, composer, 0)
            }
        }
    }
}
