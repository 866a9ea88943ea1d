/*
 * Composes the goods-detail top layout: a column holding a box and a docked bar, where the box
 * shows the image slider and, while the detail is null, a centered loading indicator. The
 * constructor keeps the screen state and seven UI state objects as read-only State views, and
 * invoke reads them during composition. Each callback handed to the slider or the docked bar is
 * remembered in its own replace group. It is rebuilt only when its key changes or its slot is
 * still empty, so children receive the same instances across recompositions. A LaunchedEffect
 * keyed on the current EventHub runs TopLayoutEventEffect for the screen state.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package goodsdetail.ui

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.entity.aistudio.RepresentativeRedirectPath
import androidx.compose.runtime.Composer
import dockedbar.DockedBars
import app.ui2.EventHub
import eventhub.EventHubLocals
import goodshandler.SimilarGoodsHandler
import goodshandler.ThumbnailLabelHandler
import goodshandler.TopLayoutUiState
import goodshandler.VirtualFittingHandler
import app.goods.GoodsState
import app.delivery.ui3.GoodsDetailImageSlider
import io.sentry.compose.SentryModifier
import androidx.compose.foundation.layout.Arrangement
import layout.BoxPolicies
import layout.ColumnPolicies
import loading.LoadingIndicators
import platform.InspectorInfos
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import tracing.TraceLocals
import tracing.TraceModifier
import uinode.ComposeUiNode
import androidx.compose.ui.materialize
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Implements Function2<Composer, Int, Unit> so it can be passed as composable content, where the
 * Int is the caller's changed bitmask.
 */
class GoodsDetailTopLayoutContent(
    store: GoodsDetailScreenState,
    similarGoodsStateList: MutableState<List<GoodsState>>,
    injected: MutableState<TopLayoutUiState>,
    showTag: MutableState<Boolean>,
    showPaymentCard: MutableState<Boolean>,
    tags: State<List<String>>,
    redirectPath: MutableState<RepresentativeRedirectPath?>,
    detail: MutableState<GoodsDetail?>,
) : Function2<Composer, Int, Unit> {

    @JvmField
    val store: GoodsDetailScreenState = store

    /**
     * Held as State, so this class only reads the values; writes go through the MutableState the
     * caller keeps.
     */
    @JvmField
    val similarGoodsStateList: State<List<GoodsState>> = similarGoodsStateList

    @JvmField
    val injected: State<TopLayoutUiState> = injected

    @JvmField
    val showTag: State<Boolean> = showTag

    @JvmField
    val showPaymentCard: State<Boolean> = showPaymentCard

    @JvmField
    val tags: State<List<String>> = tags

    @JvmField
    val redirectPath: State<RepresentativeRedirectPath?> = redirectPath

    @JvmField
    val detail: State<GoodsDetail?> = detail

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the low two bits of changed are 2 and the composer allows
        // skipping. For example, changed = 6 gives 6 and 3 = 2; any other pattern recomposes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The EventHub comes from a composition local, so a different provider above yields a
            // new instance, which rebuilds the effect block and restarts the effect.
            val eventHub: EventHub = composer.consume(EventHubLocals.LocalEventHub)
            composer.startReplaceGroup(-1633490746)
            val screenState = this.store
            // Uses or rather than || so both changedInstance calls always run, keeping the number
            // of slots this group consumes the same on every pass.
            val effectChanged = composer.changedInstance(screenState) or composer.changedInstance(eventHub)
            var effect = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            // Composer.Empty marks a slot never written, so the first composition always creates
            // the effect block.
            if (effectChanged || effect === empty) {
                effect = TopLayoutEventEffect(screenState, eventHub, null)
                composer.updateRememberedValue(effect)
            }
            val effectBlock = effect as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            // Keyed only on eventHub, so a block rebuilt for a new screenState alone does not
            // restart the running coroutine.
            EffectsKt.LaunchedEffect(eventHub, effectBlock, composer)
            Modifier.sentryTag("<anonymous>")

            // Outer column: the image slider box followed by the docked bar
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val modifier = Modifier
            val columnModifier = composer.materialize(modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // Layout nodes can only be emitted through an applier, so invalidApplier is called
            // before any node is started without one.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            // Updater.set writes the value to the node when inserting or when it differs from the
            // remembered one; otherwise the node keeps its current value.
            Updater.set(columnPolicy, setMeasurePolicy, composer)
            val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set(columnLocalMap, setCompositionLocals, composer)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is remembered separately and applied only on insertion or when the hash
            // at this position has changed.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set(columnModifier, setModifier, composer)
            Modifier.sentryTag("<anonymous>")

            // Inner box: image slider with the loading indicator on top
            val boxPolicy = BoxPolicies.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(modifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(boxPolicy, setMeasurePolicy, composer)
            Updater.set(boxLocalMap, setCompositionLocals, composer)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
            }
            Updater.set(boxModifier, setModifier, composer)

            // Each block from here to the slider call follows the same steps: compare the key,
            // reuse the remembered lambda or build and store a new one, then end the group. This
            // keeps slot positions fixed for the next recomposition.
            composer.startReplaceGroup(5004770)
            val similarGoodsState = this.similarGoodsStateList
            val similarGoodsChanged = composer.changed(similarGoodsState)
            var similarGoodsProvider = composer.rememberedValue()
            if (similarGoodsChanged || similarGoodsProvider === empty) {
                // The lambda reads similarGoodsState.value only when the slider calls it, so the
                // list is read inside the slider instead of in this body.
                similarGoodsProvider = { similarGoodsState.value }
                composer.updateRememberedValue(similarGoodsProvider)
            }
            val similarGoodsFunction = similarGoodsProvider as Function0<List<GoodsState>>
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1633490746)
            // Keyed on screenState alone; tags is captured from this.tags when the callback is
            // built and is not compared here.
            val tagsChanged = composer.changedInstance(screenState)
            var tagsCallback = composer.rememberedValue()
            if (tagsChanged || tagsCallback === empty) {
                tagsCallback = TagsCallback(screenState, this.tags)
                composer.updateRememberedValue(tagsCallback)
            }
            val tagsFunction = tagsCallback as Function1<Any?, Unit>
            composer.endReplaceGroup()

            val viewModel = screenState.viewModel
            // The same handler instance backs both the more-similar-goods click and the cover
            // display callbacks below, each remembered in its own group.
            val moreSimilarGoodsHandler = viewModel.similarGoodsHandler
            composer.startReplaceGroup(5004770)
            val moreSimilarGoodsChanged = composer.changedInstance(moreSimilarGoodsHandler)
            var moreSimilarGoodsRef = composer.rememberedValue()
            if (moreSimilarGoodsChanged || moreSimilarGoodsRef === empty) {
                // A new handler instance yields a new bound reference to onClickMoreSimilarGoods;
                // otherwise the remembered reference keeps its identity.
                moreSimilarGoodsRef = MoreSimilarGoodsClickFunction(
                    0,
                    moreSimilarGoodsHandler,
                    SimilarGoodsHandler::class.java,
                    "onClickMoreSimilarGoods",
                    "onClickMoreSimilarGoods()V",
                    0,
                )
                composer.updateRememberedValue(moreSimilarGoodsRef)
            }
            val moreSimilarGoodsFunction = moreSimilarGoodsRef as Function0<Unit>
            composer.endReplaceGroup()

            val coverSimilarGoodsHandler = viewModel.similarGoodsHandler
            composer.startReplaceGroup(5004770)
            val coverSimilarGoodsChanged = composer.changedInstance(coverSimilarGoodsHandler)
            var coverSimilarGoodsRef = composer.rememberedValue()
            if (coverSimilarGoodsChanged || coverSimilarGoodsRef === empty) {
                coverSimilarGoodsRef = CoverSimilarGoodsDisplayFunction(
                    0,
                    coverSimilarGoodsHandler,
                    SimilarGoodsHandler::class.java,
                    "onDisplayCoverSimilarGoods",
                    "onDisplayCoverSimilarGoods()V",
                    0,
                )
                composer.updateRememberedValue(coverSimilarGoodsRef)
            }
            val coverSimilarGoodsFunction = coverSimilarGoodsRef as Function0<Unit>
            composer.endReplaceGroup()

            // Reading redirectPath.value directly subscribes this body to it, so a change
            // recomposes the layout and passes the new value to the slider.
            val redirect = redirectPath.value
            val virtualFittingHandler = viewModel.virtualFittingHandler
            composer.startReplaceGroup(5004770)
            val virtualFittingChanged = composer.changedInstance(virtualFittingHandler)
            var virtualFittingRef = composer.rememberedValue()
            if (virtualFittingChanged || virtualFittingRef === empty) {
                virtualFittingRef = VirtualFittingClickFunction(
                    0,
                    virtualFittingHandler,
                    VirtualFittingHandler::class.java,
                    "onClickVirtualFitting",
                    "onClickVirtualFitting()V",
                    0,
                )
                composer.updateRememberedValue(virtualFittingRef)
            }
            val virtualFittingFunction = virtualFittingRef as Function0<Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val injectedState = this.injected
            val injectedChanged = composer.changed(injectedState)
            var injectedProvider = composer.rememberedValue()
            if (injectedChanged || injectedProvider === empty) {
                // Wraps injectedState so the slider gets the current TopLayoutUiState each time it
                // calls the provider.
                injectedProvider = InjectedStateProvider(injectedState)
                composer.updateRememberedValue(injectedProvider)
            }
            val injectedFunction = injectedProvider as Function0<TopLayoutUiState>
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val screenChanged = composer.changedInstance(screenState)
            var screenCallback = composer.rememberedValue()
            if (screenChanged || screenCallback === empty) {
                screenCallback = ScreenCallback(screenState)
                composer.updateRememberedValue(screenCallback)
            }
            val screenFunction = screenCallback as Function0<Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val showTagState = this.showTag
            val showTagChanged = composer.changed(showTagState)
            var showTagProvider = composer.rememberedValue()
            if (showTagChanged || showTagProvider === empty) {
                showTagProvider = ShowTagProvider(showTagState)
                composer.updateRememberedValue(showTagProvider)
            }
            val showTagFunction = showTagProvider as Function0<Boolean>
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val showPaymentCardState = this.showPaymentCard
            val showPaymentCardChanged = composer.changed(showPaymentCardState)
            var showPaymentCardProvider = composer.rememberedValue()
            if (showPaymentCardChanged || showPaymentCardProvider === empty) {
                // Same deferred read as the similar-goods provider, here for the payment-card
                // flag.
                showPaymentCardProvider = { showPaymentCardState.value }
                composer.updateRememberedValue(showPaymentCardProvider)
            }
            val showPaymentCardFunction = showPaymentCardProvider as Function0<Boolean>
            composer.endReplaceGroup()

            val thumbnailLabelHandler = viewModel.thumbnailLabelHandler
            composer.startReplaceGroup(5004770)
            val thumbnailLabelChanged = composer.changedInstance(thumbnailLabelHandler)
            var thumbnailLabelRef = composer.rememberedValue()
            if (thumbnailLabelChanged || thumbnailLabelRef === empty) {
                // Bound reference to onThumbnailLabelsPlayStarted on the view model's thumbnail
                // label handler, rebuilt only for a new handler instance.
                thumbnailLabelRef = ThumbnailLabelsPlayStartedFunction(
                    0,
                    thumbnailLabelHandler,
                    ThumbnailLabelHandler::class.java,
                    "onThumbnailLabelsPlayStarted",
                    "onThumbnailLabelsPlayStarted()V",
                    0,
                )
                composer.updateRememberedValue(thumbnailLabelRef)
            }
            val thumbnailLabelFunction = thumbnailLabelRef as Function0<Unit>
            composer.endReplaceGroup()

            val sliderModifier = Modifier.sentryTag("<anonymous>")
            // Arguments are positional and must follow the slider's parameter order; the trailing
            // 0 is the changed mask passed to it.
            GoodsDetailImageSlider.GoodsDetailImageSliderContent(
                similarGoodsFunction,
                tagsFunction,
                moreSimilarGoodsFunction,
                coverSimilarGoodsFunction,
                redirect,
                virtualFittingFunction,
                injectedFunction,
                screenFunction,
                showTagFunction,
                showPaymentCardFunction,
                thumbnailLabelFunction,
                sliderModifier,
                composer,
                0,
            )
            // Kept in its own replace group so the indicator's slots can appear or vanish without
            // shifting the slots that follow.
            composer.startReplaceGroup(813583892)
            // While detail is null, the indicator is composed after the slider, so it draws above
            // it.
            if (detail.value == null) {
                val center = Alignment.Companion.Center
                // align comes from the box scope, so the indicator centers in the enclosing box
                // instead of falling back to TopStart.
                val centeredModifier = with(androidx.compose.foundation.layout.BoxScopeInstance) { modifier.align(center) }
                LoadingIndicators.LoadingIndicator(
                    Modifier.sentryTag("<anonymous>").then(centeredModifier),
                    28,
                    0L,
                    composer,
                    48,
                    4,
                )
            }
            composer.endReplaceGroup()
            // Closes the box; the docked bar below becomes the column's second child.
            composer.endNode()

            val traceLocal = TraceLocals.localTrace
            val traceModifier = TraceModifier("GoodsDetailTopLayout")
            // The trace modifier is composed into layoutModifier, which is attached only to the
            // docked bar.
            val layoutModifier = androidx.compose.ui.composed(modifier, InspectorInfos.NoInspectorInfo, traceModifier)
            val dockedBarViewModel = screenState.viewModel
            // Unlike the slider's provider, this read happens in the body, so any change to the
            // payment-card flag recomposes this layout.
            val showPaymentCardValue = showPaymentCardState.value
            composer.startReplaceGroup(5004770)
            val dockedBarChanged = composer.changedInstance(screenState)
            var dockedBarTopRef = composer.rememberedValue()
            if (dockedBarChanged || dockedBarTopRef === empty) {
                // Bound reference to screenState.dockedBarTopInWindow, which gives the docked bar
                // a Float it can query when needed.
                val dockedBarTop = DockedBarTopFunction(
                    0,
                    screenState,
                    GoodsDetailScreenState::class.java,
                    "dockedBarTopInWindow",
                    "dockedBarTopInWindow()F",
                    0,
                )
                composer.updateRememberedValue(dockedBarTop)
                dockedBarTopRef = dockedBarTop
            }
            val dockedBarTopFunction = dockedBarTopRef as Function0<Float>
            composer.endReplaceGroup()
            DockedBars.DockedBar(
                dockedBarViewModel,
                showPaymentCardValue,
                dockedBarTopFunction,
                Modifier.sentryTag("<anonymous>").then(layoutModifier),
                composer,
                8,
            )
            // Closes the outer column; node starts and ends must stay paired in this order, with
            // the box nested inside the column.
            composer.endNode()
        }
    }
}
