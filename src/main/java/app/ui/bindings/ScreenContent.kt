package app.ui.bindings

import androidx.compose.foundation.layout.LayoutWeightElement
import app.compose.state.RememberDisplayTrackerKt
import app.goods.card.RememberCacheKt
import app.insets.PagerLayoutKt
import app.main.RelatedGoodsViewModel
import app.paging.PagingVerticalGridKt
import commerce.goods.GoodsItem
import io.sentry.compose.SentryModifier

/**
 * Screen body: a column with the toggle header and the paging grid, then a box holding the
 * scroll-to-top button.
 */
class ScreenContent(
    private val columns: Int,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val viewModel: RelatedGoodsViewModel,
    private val itemsProvider: () -> List<GoodsItem>,
    private val onRefresh: () -> Unit,
    private val onScrollToTop: () -> Unit
) : Function3<w1.l1_2, o2.j_2, Int, Unit> {
    override fun invoke(paddingValues: w1.l1_2, composer: o2.j_2, changed: Int) {
        if ((changed and 17) == 16 && composer.b()) {
            composer.k()
        } else {
            // gridState is shared by the grid and the scroll-to-top container, so both act on the
            // same scroll position.
            val gridState = z1.z0_2.a(composer)
            val stateful = RememberDisplayTrackerKt.rememberDisplayTracker(composer)
            val renderCache = RememberCacheKt.rememberRenderCache(composer)
            SentryModifier.a("ScreenContent")
            // Column layout node
            val columnPolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.m, composer, 0)
            // Same order as every layout node here: hash, locals and modifier are read before
            // composer.i(), then written as policy, locals, key hash, modifier.
            val columnKeyHash = composer.K()
            val columnLocals = composer.d()
            val modifierCompanion = androidx.compose.ui.d_2.a_2.b
            val columnModifier = androidx.compose.ui.c_2.c(modifierCompanion, composer)
            val nodeFactory = z3.e_2.a_2.b_4
            if (composer.v() == null) {
                o2.h_2.b()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            val setMeasurePolicy = z3.e_2.a_2.f
            o2.b4_2.a(columnPolicy, setMeasurePolicy, composer)
            val setLocals = z3.e_2.a_2.e_4
            o2.b4_2.a(columnLocals, setLocals, composer)
            val setKeyHash = z3.e_2.a_2.g
            // The key hash is rewritten only on the composer.t() pass or when it differs from the
            // stored value.
            if (composer.t() || composer.F() != columnKeyHash) {
                com.facebook.appevents.r_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = z3.e_2.a_2.d_4
            o2.b4_2.a(columnModifier, setModifier, composer)
            // Header gets 12 on both sides and 8 on top; topPadding is reused as the grid's top
            // content padding.
            val horizontalPadding = 12f
            val topPadding = 8f
            val headerModifier = androidx.compose.foundation.layout.f_2.j(
                modifierCompanion, horizontalPadding, topPadding, horizontalPadding, 0.0f, 8
            )
            ScreenSectionsKt.toggleHeader(
                columns, isLoading, isEnabled,
                SentryModifier.a("ScreenContent").g(headerModifier),
                onToggle, composer, 0
            )
            if (!(1.0f > 0.0)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1.0 with fill true gives the grid all height left after the header.
            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val arrangement = w1.b_2.g(2f)
            val noPadding = 0f
            // Grid content padding: 0 left and right, 8 top, 16 bottom; items are spaced 2 apart.
            val contentPadding = w1.m1_2(noPadding, topPadding, noPadding, 16f)
            composer.o(5004770)
            val providerChanged = composer.n(itemsProvider)
            var storedCards = composer.F()
            val empty = o2.j_2.a_2.a
            // The cards provider is wrapped once and rebuilt only when itemsProvider changes or
            // the slot is empty.
            if (providerChanged || storedCards == empty) {
                storedCards = PagingItemsProvider(itemsProvider)
                composer.A(storedCards)
            }
            val cards = storedCards as () -> List<GoodsItem>
            composer.l()
            val grid = SentryModifier.a("ScreenContent").g(weight)
            val bottomContent = w2.c_2.c(-407491215, { _: w1.j_2, headerComposer: o2.j_2, headerChanged: Int ->
                if ((headerChanged and 17) == 16 && headerComposer.b()) {
                    headerComposer.k()
                } else {
                    ScreenSectionsKt.listHeader(
                        48,
                        SentryModifier.a("ScreenContent")
                            .g(androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.d_2.a_2.b, 1.0f)),
                        onScrollToTop,
                        headerComposer
                    )
                }
            }, composer)
            composer.o(-1746271574)
            // The non-short-circuit or makes all three composer.n calls run on every pass, so the
            // number of calls never depends on their results.
            val contentChanged = composer.n(itemsProvider) or composer.n(renderCache) or composer.n(stateful)
            var storedContent = composer.F()
            if (contentChanged || storedContent == empty) {
                // Rebuilt when itemsProvider, renderCache or the display tracker changes, so cells
                // never use stale inputs.
                storedContent = PagingGridContent(itemsProvider, renderCache, stateful)
                composer.A(storedContent)
            }
            val gridContent = storedContent as (z1.n0_2) -> Unit
            composer.l()
            PagingVerticalGridKt.PagingVerticalGrid(
                viewModel, cards, grid, 3, gridState, null,
                arrangement, contentPadding, true, false, onRefresh,
                bottomContent, gridContent, composer, 102239232, 48, 544
            )
            // Pairs with the composer.i() opened for the column; header and grid lie between them.
            composer.f()
            // Box layout node holding the scroll-to-top button
            val navModifier = SentryModifier.a("ScreenContent")
                .g(androidx.compose.foundation.layout.g_2.d(modifierCompanion, 1.0f))
            // The box reuses the column's node factory and setters; only policy, locals, hash and
            // modifier differ.
            val boxPolicy = w1.h_2.d(a3.d_2.a_2.a, false)
            val boxKeyHash = composer.K()
            val boxLocals = composer.d()
            val boxModifier = androidx.compose.ui.c_2.c(navModifier, composer)
            if (composer.v() == null) {
                o2.h_2.b()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            o2.b4_2.a(boxPolicy, setMeasurePolicy, composer)
            o2.b4_2.a(boxLocals, setLocals, composer)
            if (composer.t() || composer.F() != boxKeyHash) {
                com.facebook.appevents.r_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            o2.b4_2.a(boxModifier, setModifier, composer)
            val buttonModifier = SentryModifier.a("ScreenContent")
            val alignment = a3.d_2.a_2.i
            // Takes the same gridState as the grid and places the button with alignment
            // a3.d_2.a_2.i inside the full-width box.
            PagerLayoutKt.scrollToTopContainer(
                gridState,
                buttonModifier.g(androidx.compose.foundation.layout.b_2.a.b(modifierCompanion, alignment)),
                0,
                ScreenComposables.scrollToTopComposable,
                composer,
                3072
            )
            composer.f()
        }
    }
}
