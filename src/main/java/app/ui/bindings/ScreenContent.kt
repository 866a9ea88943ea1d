/*
 * Builds the screen body as two sibling layout nodes: a column with the toggle header over a
 * paging grid, and a box holding the scroll-to-top control. The grid state, display tracker and
 * render cache are remembered first, so the grid and the scroll-to-top container share one
 * gridState. The grid's item list and cell content are wrapped in remembered objects that are
 * rebuilt only when their inputs change. Both layout nodes are emitted by hand with the same open,
 * write and close sequence, and each start must be matched by an endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.bindings

import androidx.compose.foundation.layout.LayoutWeightElement
import app.compose.state.RememberDisplayTrackerKt
import app.goods.card.RememberCacheKt
import app.insets.PagerLayoutKt
import app.main.RelatedGoodsViewModel
import app.paging.PagingVerticalGridKt
import commerce.goods.GoodsItem
import io.sentry.compose.SentryModifier
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag

class ScreenContent(
    private val columns: Int,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val viewModel: RelatedGoodsViewModel,
    private val itemsProvider: () -> List<GoodsItem>,
    private val onRefresh: () -> Unit,
    private val onScrollToTop: () -> Unit
) : Function3<androidx.compose.foundation.layout.PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int) {
        // Skipped only when changed and 17 equals 16 while the composer is skipping; changed 16
        // skips, changed 17 or 0 composes.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // These are called in the same order on every pass so each keeps its remembered slot;
            // reordering them would hand one value's slot to another.
            val gridState = androidx.compose.foundation.lazy.grid.LazyGridStateKt.a(composer)
            val stateful = RememberDisplayTrackerKt.rememberDisplayTracker(composer)
            val renderCache = RememberCacheKt.rememberRenderCache(composer)
            Modifier.sentryTag("ScreenContent")
            // Column layout node
            val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // Same order as every layout node here: hash, locals and modifier are read before
            // composer.startReusableNode(), then written as policy, locals, key hash, modifier.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            val columnModifier = composer.materialize(modifierCompanion)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is rewritten only on the composer.inserting pass or when it differs from the
            // stored value.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            val horizontalPadding = 12f
            val topPadding = 8f
            // The header gets 12 dp on start and end and 8 dp on top, with no bottom padding.
            val headerModifier = modifierCompanion.padding(start = Dp(horizontalPadding), top = Dp(topPadding), end = Dp(horizontalPadding))
            ScreenSectionsKt.toggleHeader(
                columns, isLoading, isEnabled,
                Modifier.sentryTag("ScreenContent").then(headerModifier),
                onToggle, composer, 0
            )
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true lets the grid take whatever height the column has left after
            // the header.
            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val arrangement = Arrangement.spacedBy(Dp(2f))
            val noPadding = 0f
            // The grid content is padded 8 dp on top and 16 dp at the bottom, with no side
            // padding; the top matches the header's 8 dp.
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(Dp(noPadding), Dp(topPadding), Dp(noPadding), Dp(16f))
            composer.startReplaceGroup(5004770)
            val providerChanged = composer.changed(itemsProvider)
            var storedCards = composer.rememberedValue()
            val empty = Composer.Empty
            // PagingItemsProvider is created on the first pass and again only when itemsProvider
            // differs from the stored one; otherwise the remembered wrapper is reused, so the grid
            // sees the same cards instance.
            if (providerChanged || storedCards == empty) {
                storedCards = PagingItemsProvider(itemsProvider)
                composer.updateRememberedValue(storedCards)
            }
            val cards = storedCards as () -> List<GoodsItem>
            composer.endReplaceGroup()
            val grid = Modifier.sentryTag("ScreenContent").then(weight)
            // Kept across recompositions by rememberComposableLambda; it renders listHeader with
            // 48 and full height, skipping under the same 17/16 rule as the outer body.
            val bottomContent = androidx.compose.runtime.internal.rememberComposableLambda(-407491215, { _: androidx.compose.foundation.layout.BoxScope, headerComposer: Composer, headerChanged: Int ->
                if ((headerChanged and 17) == 16 && headerComposer.skipping) {
                    headerComposer.skipToGroupEnd()
                } else {
                    ScreenSectionsKt.listHeader(
                        48,
                        Modifier.sentryTag("ScreenContent")
                            .then(Modifier.fillMaxHeight(1.0f)),
                        onScrollToTop,
                        headerComposer
                    )
                }
            }, composer)
            composer.startReplaceGroup(-1746271574)
            // Uses or instead of ||, so all three changed() calls run on every pass and record
            // their values in a fixed order; with a short-circuit, a changed itemsProvider would
            // skip the other two.
            val contentChanged = composer.changed(itemsProvider) or composer.changed(renderCache) or composer.changed(stateful)
            var storedContent = composer.rememberedValue()
            if (contentChanged || storedContent == empty) {
                storedContent = PagingGridContent(itemsProvider, renderCache, stateful)
                composer.updateRememberedValue(storedContent)
            }
            val gridContent = storedContent as (androidx.compose.foundation.lazy.grid.LazyGridScope) -> Unit
            composer.endReplaceGroup()
            // Receives the remembered cards and gridContent, the weighted modifier, gridState, the
            // 2 dp spacing, the content padding, onRefresh and bottomContent; the remaining
            // literals are passed through as they stand.
            PagingVerticalGridKt.PagingVerticalGrid(
                viewModel, cards, grid, 3, gridState, null,
                arrangement, contentPadding, true, false, onRefresh,
                bottomContent, gridContent, composer, 102239232, 48, 544
            )
            // Pairs with the composer.startReusableNode() opened for the column; header and grid lie between them.
            composer.endNode()
            // Box layout node holding the scroll-to-top button
            val navModifier = Modifier.sentryTag("ScreenContent")
                .then(modifierCompanion.fillMaxHeight(1.0f))
            // Alignment.TopStart applies only to children of this box that carry no align modifier
            // of their own.
            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(navModifier)
            // Reuses nodeFactory and the four setters taken for the column, so the box node is
            // written in the same order.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val buttonModifier = Modifier.sentryTag("ScreenContent")
            val alignment = Alignment.BottomEnd
            // Takes the same gridState as the grid and places the button with alignment
            // Alignment.BottomEnd inside the full-width box.
            PagerLayoutKt.scrollToTopContainer(
                gridState,
                buttonModifier.then(with(androidx.compose.foundation.layout.BoxScopeInstance) { modifierCompanion.align(alignment) }),
                0,
                ScreenComposables.scrollToTopComposable,
                composer,
                3072
            )
            // Closes the box node; together with the endNode above, both reusable nodes opened in
            // this method are closed.
            composer.endNode()
        }
    }
}
