package app.market.ui

import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.util.entity.logging.LoggableItem
import io.sentry.compose.SentryModifier

class OfficialMarketList(
    private val listState: y1.n0_2,
    style: s1.q2_2,
    private val items: List<LoggableItem<ProfileInfo.OfficialMarket>>,
    private val onItemClick: (LoggableItem<ProfileInfo.OfficialMarket>) -> Unit,
) : Function3<w1.o_2, o2.j_2, Int, Unit> {
    private val style: s1.g0_2 = style

    override fun invoke(boxScope: w1.o_2, composer: o2.j_2, changed: Int) {
        // Bits 0x6 belong to boxScope. When they are left at 0, they are filled with 4 or 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.n(boxScope)) 4 else 2) else changed
        // Skips only when dirty and 0x13 equal 18 and the composer agrees. Otherwise the grid is
        // emitted.
        if ((dirty and 0x13) == 18 && composer.b()) {
            composer.k()
        } else {
            // Subtracts 16 for each side. A box reporting 360 gives a width of 328.
            val width = boxScope.a() - 16 * 2
            val contentPadding = androidx.compose.foundation.layout.f_2.a(2, 16f, 0.0f)
            val verticalArrangement = w1.b_2.g(8f)
            val fillModifier = androidx.compose.foundation.layout.g_2.f(Modifier, 1.0f)
            val gridModifier = SentryModifier.a("<anonymous>").then(fillModifier)
            composer.o(-1746271574)
            val list = items
            val changedContent = composer.H(list) or composer.q(width)
            val onClick = onItemClick
            val invalid = changedContent or composer.n(onClick)
            var remembered = composer.F()
            // content is rebuilt when items, width or onItemClick reports a change, or when
            // nothing is stored yet.
            if (invalid || remembered === o2.j_2.a_2.a) {
                remembered = MarketNewGoodsClickCoroutine(
                    items = list,
                    width = width,
                    onItemClick = onClick,
                )
                composer.A(remembered)
            }
            val content = remembered as MarketNewGoodsClickCoroutine
            composer.l()
            y1.d_2.b(
                gridModifier, listState, contentPadding, verticalArrangement, null, style, false, null, content,
                composer, 24966, 424
            )
        }
    }
}
