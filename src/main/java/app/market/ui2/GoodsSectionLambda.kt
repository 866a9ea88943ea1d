package app.market.ui2

import io.sentry.compose.SentryModifier
import app.compose.state.RetainedHolderProvider

/**
 * Grid item lambda that renders one row of goods cards.
 */
class GoodsSectionLambda(
    @JvmField val gridItems: List<List<Any?>>
) : (y1.e_2, Int, o2.j_2, Int) -> Unit {

    override fun invoke(
        scope: y1.e_2,
        index: Int,
        composer: o2.j_2,
        changed: Int
    ) {
        // Changed-flag bits for scope and index
        var dirty = if (changed and 6 == 0) {
            (if (composer.n(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.r(index)) 32 else 16)
        }

        // The second argument is false only when bits 0x02, 0x10 and 0x80 are set and 0x01 is
        // clear (146 is 0x92).
        if (composer.y(dirty and 1, dirty and 0x93 != 146)) {
            // gridItems[index] throws for an index outside the list, before composer.o runs.
            val products = gridItems[index]
            composer.o(-327151865)

            GoodsSection(
                products,
                RetainedHolderProvider.retainedHolder(composer),
                SentryModifier.a("<anonymous>"),
                composer,
                0
            )

            composer.l()
        } else {
            composer.k()
        }
    }
}
