package app.market.ui2

import app.market2.FavoriteMarketEmptyLayoutKt
import io.sentry.compose.SentryModifier

class FlagGatedItemLambda(
    @JvmField val hideShortsEnabled: o2.x3_2<Boolean>
) : (y1.e_2, o2.j_2, Int) -> Unit {

    override fun invoke(scope: y1.e_2, composer: o2.j_2, flags: Int) {
        if (flags and 0x11 == 0x10 && composer.b()) {
            composer.k()
        } else if (hideShortsEnabled.value) {
            // Emitted only while hideShortsEnabled is true; when false this item renders nothing.
            SentryModifier.a("<anonymous>").let { modifier ->
                FavoriteMarketEmptyLayoutKt.FavoriteMarketEmptyLayout(modifier, composer, 0)
            }
        }
    }
}
