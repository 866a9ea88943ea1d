/*
 * Renders the row at the given index of a list already split into rows as a GoodsSection, inside a
 * replace group, with the retained display tracker taken from the composer. The scope and index
 * change bits are folded into a dirty value that decides whether the row draws or skips.
 */
package app.market.ui2

import io.sentry.compose.SentryModifier
import app.compose.state.RetainedHolderProvider
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Grid item lambda that renders one row of goods cards.
 */
class GoodsSectionLambda(
    @JvmField val gridItems: List<List<Any?>>
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Changed-flag bits for scope and index
        var dirty = if (changed and 6 == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index bits are filled in only when the caller left 0x30 clear: 32 if the index changed,
        // 16 if not.
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // The row skips only when dirty under mask 0x93 equals 146, e.g. 0x92 from an unchanged
        // index (16), an unchanged scope (2) and 0x80 from the caller; a changed index or a set
        // bit 1 draws.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            // The index must lie inside gridItems, or the lookup throws.
            val products = gridItems[index]
            composer.startReplaceGroup(-327151865)

            GoodsSection(
                products,
                RetainedHolderProvider.retainedHolder(composer),
                Modifier.sentryTag("<anonymous>"),
                composer,
                0
            )

            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
