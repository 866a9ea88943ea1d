@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.materialize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.foundation.layout.height

// ==========================================
//   ExperimentLikeMarketScreen
// ==========================================

fun ExperimentLikeMarketScreen(
    viewModel: NewGoodsMarketsViewModel,
    modifier: Modifier?,
    listState: androidx.compose.foundation.lazy.LazyListState?,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-522262595)
    // Bits 0x30 are forced on for modifier whatever changed holds; viewModel adds 4 or 2 and
    // listState 256 or 128.
    val dirty = (if (restartComposer.changedInstance(viewModel)) 4 else 2) or changed or 0x30 or
        (if (restartComposer.changed(listState)) 256 else 128)
    // The test below passes only when bits 0x02, 0x10 and 0x80 are set and 0x01 is clear, since
    // 146 is 0x92 under mask 0x93.
    val screenModifier: Modifier?
    if ((dirty and 0x93) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        screenModifier = modifier
    } else {
        // Default parameter handling: the modifier always falls back to the empty modifier
        restartComposer.endDefaults()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            // When bit 1 of changed is set and c0() is false, the passed modifier is kept rather
            // than the default.
            screenModifier = modifier
        } else {
            screenModifier = Modifier
        }
        restartComposer.startDefaults()

        val flowState = viewModel.stateFlow.collectAsStateWithLifecycle()

        restartComposer.startReplaceGroup(5004770)
        val viewModelBits = dirty and 0xe
        // A viewModelBits value of 4 forces a rebuild by short-circuit, without calling H.
        val itemsInvalid = viewModelBits == 4 || restartComposer.changedInstance(viewModel)
        var cachedItems = restartComposer.rememberedValue()
        val empty = Composer.Empty
        // The slot is also refilled while it still holds Composer.Empty, the same check used for
        // every cache below.
        if (itemsInvalid || cachedItems == empty) {
            cachedItems = PagedItemsLambda(viewModel, 0)
            restartComposer.updateRememberedValue(cachedItems)
        }
        val pagedItemsProvider = cachedItems as () -> Any?
        val stateChanged = ym.k1_2.a(restartComposer, false, 5004770, flowState)
        var cachedState = restartComposer.rememberedValue()
        if (stateChanged || cachedState == empty) {
            cachedState = StateValueLambda(0, flowState)
            restartComposer.updateRememberedValue(cachedState)
        }
        val stateProvider = cachedState as () -> Any?
        restartComposer.endReplaceGroup()

        // Each .value is cast unchecked; a value of another type throws ClassCastException here,
        // before LikeMarketScreen runs.
        val marketsState = viewModel.marketsState.value as MarketListState
        val elbeZo = viewModel.elbeZoState.value as ElbeZoHandler
        val categoryFilter = viewModel.updateState.value as CategoryFilterViewModel

        restartComposer.startReplaceGroup(5004770)
        val refreshInvalid = viewModelBits == 4 || restartComposer.changedInstance(viewModel)
        var cachedRefresh = restartComposer.rememberedValue()
        if (refreshInvalid || cachedRefresh == empty) {
            // Binds onRefresh on this viewModel by name and JVM signature onRefresh()V; rebuilt
            // under the same test as the items lambda.
            cachedRefresh = ViewModelMethodReference(
                0, viewModel, NewGoodsMarketsViewModel::class.java, "onRefresh", "onRefresh()V", 0
            )
            restartComposer.updateRememberedValue(cachedRefresh)
        }
        val onRefresh = cachedRefresh as KFunction<*>
        restartComposer.endReplaceGroup()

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
            Modifier.sentryTag("ExperimentLikeMarketScreen").then(screenModifier),
            listState,
            restartComposer,
            (dirty shl 15) and 0x1f80000
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart captures screenModifier and the original changed, not dirty.
        scope.updateScope(ExperimentLikeMarketScreenRestart(viewModel, screenModifier, listState, changed))
    }
}

// ==========================================
//   GoodsCard
// ==========================================

fun GoodsCard(
    model: GoodsItemPresenter?,
    liveTracker: DisplayTracker,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(325498875)
    val rowScope = androidx.compose.foundation.layout.RowScopeInstance.a
    var flags = if ((changed and 6) == 0) {
        (if (restartComposer.changed(rowScope)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (restartComposer.changedInstance(model)) 32 else 16)
    }
    // 0xc00 is forced on for modifier; the skip test then needs 1170 = 0x492, i.e. bits 0x002,
    // 0x010, 0x080 and 0x400 set and 0x001 clear.
    val dirty = (if ((changed and 0x180) == 0) {
        flags or (if (restartComposer.changed(liveTracker)) 256 else 128)
    } else {
        flags
    }) or 0xc00
    val resultModifier: Modifier?
    if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        resultModifier = modifier
    } else {
        val cardModifier = Modifier.sentryTag("GoodsCard")
        val companion = Modifier
        val boxModifier = cardModifier.then(
            rowScope.a(companion, 1.0f, true).fillMaxSize(1.0f)
        )

        // Emit the box layout node around the card
        val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val materializedModifier = restartComposer.materialize(boxModifier)
        val nodeFactory = ComposeUiNode.Constructor
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        Updater<ComposeUiNode>(restartComposer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(restartComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
            restartComposer.updateRememberedValue(compositeKeyHash); restartComposer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(restartComposer).set(materializedModifier, ComposeUiNode.SetModifier)

        restartComposer.startReplaceGroup(2137489040)
        // A null model still emits the surrounding box; only display tracking and the overlay are
        // left out.
        if (model != null) {
            val fillModifier = companion.fillMaxHeight(1.0f)
            restartComposer.startReplaceGroup(5004770)
            val modelChanged = restartComposer.changedInstance(model)
            var cachedOnDisplay = restartComposer.rememberedValue()
            if (modelChanged || cachedOnDisplay == Composer.Empty) {
                // Rebuilt when H(model) is true or the slot is unset; binds onDisplay()V on this
                // model.
                cachedOnDisplay = GoodsMethodReference(
                    1, model, GoodsItemPresenter::class.java, "onDisplay", "onDisplay()V", 4
                )
                restartComposer.updateRememberedValue(cachedOnDisplay)
            }
            val onDisplay = cachedOnDisplay as (Any?) -> Any?
            restartComposer.endReplaceGroup()
            val trackedModifier = VisibilityModifierKt.trackDisplay(fillModifier, model, liveTracker, onDisplay)

            // (dirty shr 3) and 0xe moves model bits 0x30 into the overlay's first slot, e.g. 0x20
            // becomes 0x4; 0x6000 is a fixed bit pair.
            GoodsCardFeedbackOverlayKt.GoodsCardFeedbackOverlay(
                model,
                Modifier.sentryTag("GoodsCard").then(trackedModifier),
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
        restartComposer.endReplaceGroup()
        restartComposer.endNode()
        // After emitting, the restart gets the plain companion modifier, not the caller's one.
        resultModifier = companion
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(GoodsCardRestart(model, liveTracker, resultModifier, changed))
    }
}

// ==========================================
//   GoodsSection
// ==========================================

fun GoodsSection(
    products: List<*>,
    delegate: DisplayTracker,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1461411343)
    // 0x180 is forced on for modifier; products adds 4 or 2 and delegate 32 or 16.
    val dirty = (if (restartComposer.changedInstance(products)) 4 else 2) or changed or
        (if (restartComposer.changed(delegate)) 32 else 16) or 0x180
    var resultModifier = modifier
    if ((dirty and 0x93) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val arrangement = Arrangement.spacedBy(Dp(2f))
        val intrinsicSize = androidx.compose.foundation.layout.IntrinsicSize.Max
        val companion = Modifier
        val rowModifier = companion.height(intrinsicSize).padding(horizontal = Dp(0f))
        val sectionModifier = Modifier.sentryTag("GoodsSection").then(rowModifier)

        // Emit the row layout node holding the cards
        val measurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, Alignment.Top, restartComposer, 54)
        val compositeKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val materializedModifier = restartComposer.materialize(sectionModifier)
        val nodeFactory = ComposeUiNode.Constructor
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        Updater<ComposeUiNode>(restartComposer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(restartComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
            restartComposer.updateRememberedValue(compositeKeyHash); restartComposer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(restartComposer).set(materializedModifier, ComposeUiNode.SetModifier)

        restartComposer.startReplaceGroup(1762059501)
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
        restartComposer.endReplaceGroup()
        restartComposer.endNode()
        resultModifier = companion
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(GoodsSectionRestart(products, delegate, resultModifier, changed))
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
    modifier: Modifier,
    listState: androidx.compose.foundation.lazy.LazyListState?,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(255024805)
    var flags = if ((changed and 6) == 0) {
        (if (restartComposer.changedInstance(pagedItemsProvider)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (restartComposer.changedInstance(stateProvider)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (restartComposer.changedInstance(marketsState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or (if (restartComposer.changedInstance(elbeZo)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (restartComposer.changedInstance(categoryFilter)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        flags = flags or (if (restartComposer.changedInstance(onRefresh)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        flags = flags or (if (restartComposer.changed(modifier)) 1048576 else 524288)
    }
    val dirty = if ((changed and 0xc00000) == 0) {
        flags or (if (restartComposer.changed(listState)) 8388608 else 4194304)
    } else {
        flags
    }
    // The mask picks bit 0x1 and the lower bit of each of the eight slots; 4793490 is 0x492492, so
    // every slot needs that bit set and bit 0x1 must be clear.
    if ((0x492493 and dirty) == 4793490 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.endDefaults()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
        }
        restartComposer.startDefaults()

        // Invoked on every non-skipped pass; anything other than PagedItems throws
        // ClassCastException.
        val pagedItems = pagedItemsProvider.invoke() as PagedItems

        restartComposer.startReplaceGroup(1849434622)
        var cachedScreenState = restartComposer.rememberedValue()
        val empty = Composer.Empty
        // Only the unset check guards this slot: a later stateProvider does not replace the
        // derived state built from the first one.
        if (cachedScreenState == empty) {
            cachedScreenState = androidx.compose.runtime.derivedStateOf(DerivedValueLambda(stateProvider, 1))
            restartComposer.updateRememberedValue(cachedScreenState)
        }
        val screenState = cachedScreenState as androidx.compose.runtime.State<*>
        restartComposer.endReplaceGroup()

        val events = marketsState.events()
        restartComposer.startReplaceGroup(-1633490746)
        val marketsStateChanged = restartComposer.changedInstance(marketsState)
        val listStateBits = (dirty and 0x1c00000) xor 0xc00000
        // Rebuilds when marketsState differs, when the listState slot is 0x800000, or when bit
        // 0x1000000 is set and n(listState) is true; e.g. slot 0x400000 alone never rebuilds.
        val eventsEffectInvalid = marketsStateChanged or
            (listStateBits > 8388608 && restartComposer.changed(listState) || (dirty and 0xc00000) == 8388608)
        var cachedEventsEffect = restartComposer.rememberedValue()
        if (eventsEffectInvalid || cachedEventsEffect == empty) {
            cachedEventsEffect = MarketListEffect(marketsState, listState, null)
            restartComposer.updateRememberedValue(cachedEventsEffect)
        }
        val eventsEffect = cachedEventsEffect as (Any?, Any?) -> Any?
        restartComposer.endReplaceGroup()
        androidx.compose.runtime.LaunchedEffect(events, listState, eventsEffect, restartComposer)

        val unit = Unit
        restartComposer.startReplaceGroup(-1633490746)
        // The same listState test as eventsEffectInvalid, written negated; categoryFilter is
        // checked in place of marketsState.
        val filterEffectInvalid = restartComposer.changedInstance(categoryFilter) or
            !((listStateBits <= 8388608 || !restartComposer.changed(listState)) && (dirty and 0xc00000) != 8388608)
        var cachedFilterEffect = restartComposer.rememberedValue()
        if (filterEffectInvalid || cachedFilterEffect == empty) {
            cachedFilterEffect = CategoryFilterEffect(categoryFilter, listState, null)
            restartComposer.updateRememberedValue(cachedFilterEffect)
        }
        val filterEffect = cachedFilterEffect as (Any?, Any?) -> Any?
        restartComposer.endReplaceGroup()
        androidx.compose.runtime.LaunchedEffect(unit, filterEffect, restartComposer)

        val refreshState = pagedItems.refreshState().collectAsStateWithLifecycle()
        restartComposer.startReplaceGroup(1849434622)
        var cachedRefreshing = restartComposer.rememberedValue()
        // Built while the slot is unset and then kept, holding the refreshState from that pass.
        if (cachedRefreshing == empty) {
            cachedRefreshing = androidx.compose.runtime.derivedStateOf(RefreshStateLambda(0, refreshState))
            restartComposer.updateRememberedValue(cachedRefreshing)
        }
        val refreshing = cachedRefreshing as androidx.compose.runtime.State<*>
        var cachedCombined = qc.d_2.a(1849434622, restartComposer, false)
        if (cachedCombined == empty) {
            cachedCombined = androidx.compose.runtime.derivedStateOf(CombinedStateLambda(refreshState, screenState))
            restartComposer.updateRememberedValue(cachedCombined)
        }
        val combinedState = cachedCombined as androidx.compose.runtime.State<*>
        restartComposer.endReplaceGroup()

        val isRefreshing = refreshing.value as Boolean
        val contentPadding = androidx.compose.foundation.layout.PaddingValues(bottom = Dp(50f))
        val listModifier = io.sentry.compose.SentryModifier.b(
            "LikeMarketScreen",
            modifier.fillMaxHeight(1.0f),
            restartComposer,
            -1224400529
        )
        // Rebuilt when any of the three inputs differ; screenState and combinedState are not
        // checked, since the code above refills their slots only while unset.
        val contentInvalid = restartComposer.changedInstance(marketsState) or restartComposer.changedInstance(elbeZo) or
            restartComposer.changedInstance(categoryFilter)
        var cachedContent = restartComposer.rememberedValue()
        if (contentInvalid || cachedContent == empty) {
            cachedContent = MarketListContentLambda(marketsState, elbeZo, combinedState, categoryFilter, screenState)
            restartComposer.updateRememberedValue(cachedContent)
        }
        val content = cachedContent as (Any?) -> Any?
        restartComposer.endReplaceGroup()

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
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(LikeMarketScreenRestart()
            pagedItemsProvider, stateProvider, marketsState, elbeZo, categoryFilter, onRefresh,
            modifier, listState, changed
        )
    }
}
