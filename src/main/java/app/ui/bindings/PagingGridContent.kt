/*
 * Fills a lazy grid with one goods card per item from itemsProvider, which is read once per call.
 * Each cell computes its changed flags. When a cell runs, it looks up or creates a GoodsCardGroup
 * in the RenderCache, shared by a block of indexes. It remembers a display callback tied to the
 * item and renders the card with a visibility-tracking modifier that reports to the
 * DisplayTracker. The cache map is filled during composition, so its groups stay in that
 * RenderCache for later calls.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.bindings

import app.compose.state.DisplayTracker
import app.compose.state.VisibilityModifierKt
import app.goods.card.GoodsCardFeedbackOverlayKt
import app.goods.card.GoodsCardGroup
import app.goods.card.RenderCache
import commerce.goods.GoodsItem
import io.sentry.compose.SentryModifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag

class PagingGridContent(
    private val itemsProvider: () -> List<GoodsItem>,
    private val cache: RenderCache,
    private val actions: DisplayTracker
) : Function1<androidx.compose.foundation.lazy.grid.LazyGridScope, Unit> {
    override fun invoke(grid: androidx.compose.foundation.lazy.grid.LazyGridScope) {
        val lazyItems = itemsProvider()
        val itemCount = lazyItems.size
        // The key is the index, so every cell gets a distinct key even for equal items.
        val keyProvider = { index: Int, _: GoodsItem -> index }
        grid.g(
            itemCount,
            { index: Int -> keyProvider(index, lazyItems[index]) },
            { index: Int ->
                lazyItems[index]
                // The third lambda reads the item and returns 0 for every index.
                0
            },
            androidx.compose.runtime.internal.ComposableLambdaImpl(
                1229287273,
                { itemScope: androidx.compose.foundation.lazy.grid.LazyGridItemScope, index: Int, composer: Composer, changed: Int ->
                    var flags = if ((changed and 6) == 0) {
                        (if (composer.changed(itemScope)) 4 else 2) or changed
                    } else {
                        changed
                    }
                    // Adds bit 32 when index changed and 16 when it did not, unless the caller
                    // already set those bits.
                    if ((changed and 48) == 0) {
                        flags = flags or (if (composer.changed(index)) 32 else 16)
                    }
                    // The body runs unless flags and 147 equals 146. For example, changed 128 with
                    // itemScope and index both unchanged gives 128 or 2 or 16 = 146, which is
                    // passed as false; changed 0 gives 18 and runs.
                    if (composer.shouldExecute((flags and 147) != 146, flags and 1)) {
                        val item = lazyItems[index]
                        composer.startReplaceGroup(-1379885943)
                        // One shared group per block of items
                        val cacheMap = cache.groups
                        // Integer division groups consecutive indexes: with groupSize 4, indexes 8
                        // to 11 map to key 2 and share one GoodsCardGroup; a groupSize of 0 throws
                        // ArithmeticException.
                        val cacheKey = index / cache.groupSize
                        var cacheValue = cacheMap[cacheKey]
                        if (cacheValue == null) {
                            cacheValue = GoodsCardGroup()
                            cacheMap[cacheKey] = cacheValue
                        }
                        composer.startReplaceGroup(5004770)
                        val itemChanged = composer.changedInstance(item)
                        var storedAction = composer.rememberedValue()
                        // The onDisplayed callback is rebuilt only when the item instance differs
                        // from the last one or nothing is stored, so an unchanged item keeps the
                        // same lambda across recompositions.
                        if (itemChanged || storedAction == Composer.Empty) {
                            val onDisplayed: suspend () -> Unit = { item.onDisplayed() }
                            storedAction = onDisplayed
                            composer.updateRememberedValue(storedAction)
                        }
                        val displayAction = storedAction as suspend () -> Unit
                        composer.endReplaceGroup()
                        val modifier = VisibilityModifierKt.trackVisibility(
                                Modifier, item, actions, displayAction
                            ).fillMaxWidth(1.0f)
                        GoodsCardFeedbackOverlayKt.goodsCard(
                            item,
                            Modifier.sentryTag("<anonymous>")
                                .then(modifier),
                            null, false, false, false, false, false,
                            cacheValue, null, null, null, composer, 0, 0, 3836
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
                true
            )
        )
    }
}
