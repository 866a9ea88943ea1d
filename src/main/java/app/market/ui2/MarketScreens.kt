package app.market.ui2

import derived.DerivedValueLambda
import commerce.goods.GoodsItemPresenter
import app.goods.card.GoodsCardFeedbackOverlayKt
import app.goods.market.NewGoodsMarketsViewModel
import io.sentry.compose.SentryModifier
import kotlin.reflect.KFunction
import lazylist.LazyListScaffoldKt
import marketlist.MarketListState
import app.activityresult2.CategoryFilterViewModel
import app.activityresult2.ElbeZoHandler
import pagination.PagedItems
import app.compose.state.DisplayTracker
import app.compose.state.VisibilityModifierKt

// ==========================================
//   ExperimentLikeMarketScreen
// ==========================================

fun ExperimentLikeMarketScreen(
    viewModel: NewGoodsMarketsViewModel,
    modifier: androidx.compose.ui.d_2?,
    listState: y1.n0_2?,
    composer: o2.j_2,
    changed: Int
) {
    val restartComposer = composer.u(-522262595)
    // Bits 0x30 are forced on for modifier whatever changed holds; viewModel adds 4 or 2 and
    // listState 256 or 128.
    val dirty = (if (restartComposer.H(viewModel)) 4 else 2) or changed or 0x30 or
        (if (restartComposer.n(listState)) 256 else 128)
    // The test below passes only when bits 0x02, 0x10 and 0x80 are set and 0x01 is clear, since
    // 146 is 0x92 under mask 0x93.
    val screenModifier: androidx.compose.ui.d_2?
    if ((dirty and 0x93) == 146 && restartComposer.b()) {
        restartComposer.k()
        screenModifier = modifier
    } else {
        // Default parameter handling: the modifier always falls back to the empty modifier
        restartComposer.t0()
        if ((changed and 1) != 0 && !restartComposer.c0()) {
            restartComposer.k()
            // When bit 1 of changed is set and c0() is false, the passed modifier is kept rather
            // than the default.
            screenModifier = modifier
        } else {
            screenModifier = androidx.compose.ui.d_2.a_2.b
        }
        restartComposer.W()

        val flowState = l7.b_2.c(viewModel.stateFlow, restartComposer)

        restartComposer.o(5004770)
        val viewModelBits = dirty and 0xe
        // A viewModelBits value of 4 forces a rebuild by short-circuit, without calling H.
        val itemsInvalid = viewModelBits == 4 || restartComposer.H(viewModel)
        var cachedItems = restartComposer.F()
        val empty = o2.j_2.a_2.a
        // The slot is also refilled while it still holds o2.j_2.a_2.a, the same check used for
        // every cache below.
        if (itemsInvalid || cachedItems == empty) {
            cachedItems = PagedItemsLambda(viewModel, 0)
            restartComposer.A(cachedItems)
        }
        val pagedItemsProvider = cachedItems as () -> Any?
        val stateChanged = ym.k1_2.a(restartComposer, false, 5004770, flowState)
        var cachedState = restartComposer.F()
        if (stateChanged || cachedState == empty) {
            cachedState = StateValueLambda(0, flowState)
            restartComposer.A(cachedState)
        }
        val stateProvider = cachedState as () -> Any?
        restartComposer.V(false)

        // Each .value is cast unchecked; a value of another type throws ClassCastException here,
        // before LikeMarketScreen runs.
        val marketsState = viewModel.marketsState.value as MarketListState
        val elbeZo = viewModel.elbeZoState.value as ElbeZoHandler
        val categoryFilter = viewModel.updateState.value as CategoryFilterViewModel

        restartComposer.o(5004770)
        val refreshInvalid = viewModelBits == 4 || restartComposer.H(viewModel)
        var cachedRefresh = restartComposer.F()
        if (refreshInvalid || cachedRefresh == empty) {
            // Binds onRefresh on this viewModel by name and JVM signature onRefresh()V; rebuilt
            // under the same test as the items lambda.
            cachedRefresh = ViewModelMethodReference(
                0, viewModel, NewGoodsMarketsViewModel::class.java, "onRefresh", "onRefresh()V", 0
            )
            restartComposer.A(cachedRefresh)
        }
        val onRefresh = cachedRefresh as KFunction<*>
        restartComposer.V(false)

        // dirty shl 15 lifts modifier bits 0x30 to 0x180000 and listState bits 0x180 to 0xC00000,
        // LikeMarketScreen's slots for them; the mask drops viewModel's bits, leaving the first
        // six slots zero.
        LikeMarketScreen(
            pagedItemsProvider,
            stateProvider,
            marketsState,
            elbeZo,
            categoryFilter,
            onRefresh as () -> Any?,
            SentryModifier.a("ExperimentLikeMarketScreen").g(screenModifier),
            listState,
            restartComposer,
            (dirty shl 15) and 0x1f80000
        )
    }
    val scope = restartComposer.X()
    if (scope != null) {
        // The restart captures screenModifier and the original changed, not dirty.
        scope.d = ExperimentLikeMarketScreenRestart(viewModel, screenModifier, listState, changed)
    }
}

// ==========================================
//   GoodsCard
// ==========================================

fun GoodsCard(
    model: GoodsItemPresenter?,
    liveTracker: DisplayTracker,
    modifier: androidx.compose.ui.d_2?,
    composer: o2.j_2,
    changed: Int
) {
    val restartComposer = composer.u(325498875)
    val rowScope = w1.w1_2.a
    var flags = if ((changed and 6) == 0) {
        (if (restartComposer.n(rowScope)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (restartComposer.H(model)) 32 else 16)
    }
    // 0xc00 is forced on for modifier; the skip test then needs 1170 = 0x492, i.e. bits 0x002,
    // 0x010, 0x080 and 0x400 set and 0x001 clear.
    val dirty = (if ((changed and 0x180) == 0) {
        flags or (if (restartComposer.n(liveTracker)) 256 else 128)
    } else {
        flags
    }) or 0xc00
    val resultModifier: androidx.compose.ui.d_2?
    if ((dirty and 0x493) == 1170 && restartComposer.b()) {
        restartComposer.k()
        resultModifier = modifier
    } else {
        val cardModifier = SentryModifier.a("GoodsCard")
        val companion = androidx.compose.ui.d_2.a_2.b
        val boxModifier = cardModifier.g(
            androidx.compose.foundation.layout.g_2.c(rowScope.a(companion, 1.0f, true), 1.0f)
        )

        // Emit the box layout node around the card
        val measurePolicy = w1.h_2.d(a3.d_2.a_2.a, false)
        val compositeKeyHash = restartComposer.P
        val localMap = restartComposer.R()
        val materializedModifier = androidx.compose.ui.c_2.c(boxModifier, restartComposer)
        val nodeFactory = z3.e_2.a_2.b_4
        restartComposer.i()
        if (restartComposer.O) {
            restartComposer.J(nodeFactory)
        } else {
            restartComposer.e()
        }
        o2.b4_2.a(measurePolicy, z3.e_2.a_2.f, restartComposer)
        o2.b4_2.a(localMap, z3.e_2.a_2.e_4, restartComposer)
        val setCompositeKeyHash = z3.e_2.a_2.g
        if (restartComposer.O || restartComposer.F() != compositeKeyHash) {
            o1.d_2.a(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        o2.b4_2.a(materializedModifier, z3.e_2.a_2.d_4, restartComposer)

        restartComposer.o(2137489040)
        // A null model still emits the surrounding box; only display tracking and the overlay are
        // left out.
        if (model != null) {
            val fillModifier = androidx.compose.foundation.layout.g_2.d(companion, 1.0f)
            restartComposer.o(5004770)
            val modelChanged = restartComposer.H(model)
            var cachedOnDisplay = restartComposer.F()
            if (modelChanged || cachedOnDisplay == o2.j_2.a_2.a) {
                // Rebuilt when H(model) is true or the slot is unset; binds onDisplay()V on this
                // model.
                cachedOnDisplay = GoodsMethodReference(
                    1, model, GoodsItemPresenter::class.java, "onDisplay", "onDisplay()V", 4
                )
                restartComposer.A(cachedOnDisplay)
            }
            val onDisplay = cachedOnDisplay as (Any?) -> Any?
            restartComposer.V(false)
            val trackedModifier = VisibilityModifierKt.trackDisplay(fillModifier, model, liveTracker, onDisplay)

            // (dirty shr 3) and 0xe moves model bits 0x30 into the overlay's first slot, e.g. 0x20
            // becomes 0x4; 0x6000 is a fixed bit pair.
            GoodsCardFeedbackOverlayKt.GoodsCardFeedbackOverlay(
                model,
                SentryModifier.a("GoodsCard").g(trackedModifier),
                null,
                false,
                true,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                restartComposer,
                ((dirty shr 3) and 0xe) or 0x6000,
                0,
                4076
            )
        }
        restartComposer.V(false)
        restartComposer.V(true)
        // After emitting, the restart gets the plain companion modifier, not the caller's one.
        resultModifier = companion
    }
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = GoodsCardRestart(model, liveTracker, resultModifier, changed)
    }
}

// ==========================================
//   GoodsSection
// ==========================================

fun GoodsSection(
    products: List<*>,
    delegate: DisplayTracker,
    modifier: androidx.compose.ui.d_2?,
    composer: o2.j_2,
    changed: Int
) {
    val restartComposer = composer.u(-1461411343)
    // 0x180 is forced on for modifier; products adds 4 or 2 and delegate 32 or 16.
    val dirty = (if (restartComposer.H(products)) 4 else 2) or changed or
        (if (restartComposer.n(delegate)) 32 else 16) or 0x180
    var resultModifier = modifier
    if ((dirty and 0x93) == 146 && restartComposer.b()) {
        restartComposer.k()
    } else {
        val arrangement = w1.b_2.g(2f)
        val intrinsicSize = w1.c1_2.Max
        val companion = androidx.compose.ui.d_2.a_2.b
        val rowModifier = androidx.compose.foundation.layout.f_2.h(
            androidx.compose.foundation.layout.d_2.a(companion, intrinsicSize), 0f, 0.0f, 2
        )
        val sectionModifier = SentryModifier.a("GoodsSection").g(rowModifier)

        // Emit the row layout node holding the cards
        val measurePolicy = w1.s1_2.a(arrangement, a3.d_2.a_2.j, restartComposer, 54)
        val compositeKeyHash = restartComposer.P
        val localMap = restartComposer.R()
        val materializedModifier = androidx.compose.ui.c_2.c(sectionModifier, restartComposer)
        val nodeFactory = z3.e_2.a_2.b_4
        restartComposer.i()
        if (restartComposer.O) {
            restartComposer.J(nodeFactory)
        } else {
            restartComposer.e()
        }
        o2.b4_2.a(measurePolicy, z3.e_2.a_2.f, restartComposer)
        o2.b4_2.a(localMap, z3.e_2.a_2.e_4, restartComposer)
        val setCompositeKeyHash = z3.e_2.a_2.g
        if (restartComposer.O || restartComposer.F() != compositeKeyHash) {
            o1.d_2.a(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        o2.b4_2.a(materializedModifier, z3.e_2.a_2.d_4, restartComposer)

        restartComposer.o(1762059501)
        // Always three slots; missing products render as empty cards
        for (i in 0 until 3) {
            // Elements past index 2 are never shown; an element that is not a GoodsItemPresenter
            // throws ClassCastException. dirty shl 3 moves delegate bits 0x30 to 0x180,
            // GoodsCard's liveTracker slot, and 6 fills its first slot.
            GoodsCard(
                products.getOrNull(i) as GoodsItemPresenter?,
                delegate,
                null,
                restartComposer,
                ((dirty shl 3) and 0x380) or 6
            )
        }
        restartComposer.V(false)
        restartComposer.V(true)
        resultModifier = companion
    }
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = GoodsSectionRestart(products, delegate, resultModifier, changed)
    }
}

// ==========================================
//   LikeMarketScreen
// ==========================================

fun LikeMarketScreen(
    pagedItemsProvider: () -> Any?,
    stateProvider: () -> Any?,
    marketsState: MarketListState,
    elbeZo: ElbeZoHandler,
    categoryFilter: CategoryFilterViewModel,
    onRefresh: () -> Any?,
    modifier: androidx.compose.ui.d_2,
    listState: y1.n0_2?,
    composer: o2.j_2,
    changed: Int
) {
    val restartComposer = composer.u(255024805)
    var flags = if ((changed and 6) == 0) {
        (if (restartComposer.H(pagedItemsProvider)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (restartComposer.H(stateProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (restartComposer.H(marketsState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or (if (restartComposer.H(elbeZo)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (restartComposer.H(categoryFilter)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        flags = flags or (if (restartComposer.H(onRefresh)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        flags = flags or (if (restartComposer.n(modifier)) 1048576 else 524288)
    }
    val dirty = if ((changed and 0xc00000) == 0) {
        flags or (if (restartComposer.n(listState)) 8388608 else 4194304)
    } else {
        flags
    }
    // The mask picks bit 0x1 and the lower bit of each of the eight slots; 4793490 is 0x492492, so
    // every slot needs that bit set and bit 0x1 must be clear.
    if ((0x492493 and dirty) == 4793490 && restartComposer.b()) {
        restartComposer.k()
    } else {
        restartComposer.t0()
        if ((changed and 1) != 0 && !restartComposer.c0()) {
            restartComposer.k()
        }
        restartComposer.W()

        // Invoked on every non-skipped pass; anything other than PagedItems throws
        // ClassCastException.
        val pagedItems = pagedItemsProvider.invoke() as PagedItems

        restartComposer.o(1849434622)
        var cachedScreenState = restartComposer.F()
        val empty = o2.j_2.a_2.a
        // Only the unset check guards this slot: a later stateProvider does not replace the
        // derived state built from the first one.
        if (cachedScreenState == empty) {
            cachedScreenState = o2.o3_2.d(DerivedValueLambda(stateProvider, 1))
            restartComposer.A(cachedScreenState)
        }
        val screenState = cachedScreenState as o2.x3_2<*>
        restartComposer.V(false)

        val events = marketsState.events()
        restartComposer.o(-1633490746)
        val marketsStateChanged = restartComposer.H(marketsState)
        val listStateBits = (dirty and 0x1c00000) xor 0xc00000
        // Rebuilds when marketsState differs, when the listState slot is 0x800000, or when bit
        // 0x1000000 is set and n(listState) is true; e.g. slot 0x400000 alone never rebuilds.
        val eventsEffectInvalid = marketsStateChanged or
            (listStateBits > 8388608 && restartComposer.n(listState) || (dirty and 0xc00000) == 8388608)
        var cachedEventsEffect = restartComposer.F()
        if (eventsEffectInvalid || cachedEventsEffect == empty) {
            cachedEventsEffect = MarketListEffect(marketsState, listState, null)
            restartComposer.A(cachedEventsEffect)
        }
        val eventsEffect = cachedEventsEffect as (Any?, Any?) -> Any?
        restartComposer.V(false)
        o2.o0_2.e(events, listState, eventsEffect, restartComposer)

        val unit = Unit
        restartComposer.o(-1633490746)
        // The same listState test as eventsEffectInvalid, written negated; categoryFilter is
        // checked in place of marketsState.
        val filterEffectInvalid = restartComposer.H(categoryFilter) or
            !((listStateBits <= 8388608 || !restartComposer.n(listState)) && (dirty and 0xc00000) != 8388608)
        var cachedFilterEffect = restartComposer.F()
        if (filterEffectInvalid || cachedFilterEffect == empty) {
            cachedFilterEffect = CategoryFilterEffect(categoryFilter, listState, null)
            restartComposer.A(cachedFilterEffect)
        }
        val filterEffect = cachedFilterEffect as (Any?, Any?) -> Any?
        restartComposer.V(false)
        o2.o0_2.f(unit, filterEffect, restartComposer)

        val refreshState = l7.b_2.c(pagedItems.refreshState(), restartComposer)
        restartComposer.o(1849434622)
        var cachedRefreshing = restartComposer.F()
        // Built while the slot is unset and then kept, holding the refreshState from that pass.
        if (cachedRefreshing == empty) {
            cachedRefreshing = o2.o3_2.d(RefreshStateLambda(0, refreshState))
            restartComposer.A(cachedRefreshing)
        }
        val refreshing = cachedRefreshing as o2.x3_2<*>
        var cachedCombined = qc.d_2.a(1849434622, restartComposer, false)
        if (cachedCombined == empty) {
            cachedCombined = o2.o3_2.d(CombinedStateLambda(refreshState, screenState))
            restartComposer.A(cachedCombined)
        }
        val combinedState = cachedCombined as o2.x3_2<*>
        restartComposer.V(false)

        val isRefreshing = refreshing.value as Boolean
        val contentPadding = androidx.compose.foundation.layout.f_2.b(0.0f, 0.0f, 0.0f, 50f, 7)
        val listModifier = androidx.media3.exoplayer.upstream.b_2.b(
            "LikeMarketScreen",
            androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
            restartComposer,
            -1224400529
        )
        // Rebuilt when any of the three inputs differ; screenState and combinedState are not
        // checked, since the code above refills their slots only while unset.
        val contentInvalid = restartComposer.H(marketsState) or restartComposer.H(elbeZo) or
            restartComposer.H(categoryFilter)
        var cachedContent = restartComposer.F()
        if (contentInvalid || cachedContent == empty) {
            cachedContent = MarketListContentLambda(marketsState, elbeZo, combinedState, categoryFilter, screenState)
            restartComposer.A(cachedContent)
        }
        val content = cachedContent as (Any?) -> Any?
        restartComposer.V(false)

        // dirty shr 15 moves listState bits 0xC00000 to 0x180 and onRefresh bits 0x30000 to 0x6,
        // which goes in the second flags argument.
        val shiftedFlags = dirty shr 15
        LazyListScaffoldKt.LazyListScaffold(
            pagedItems,
            listModifier,
            listState,
            null,
            contentPadding,
            true,
            isRefreshing,
            false,
            false,
            false,
            onRefresh,
            content,
            restartComposer,
            (shiftedFlags and 0x380) or 0x36000,
            shiftedFlags and 0xe,
            904
        )
    }
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = LikeMarketScreenRestart(
            pagedItemsProvider, stateProvider, marketsState, elbeZo, categoryFilter, onRefresh,
            modifier, listState, changed
        )
    }
}
