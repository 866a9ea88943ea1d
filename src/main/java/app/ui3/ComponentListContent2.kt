/*
 * Composes a content area as a column through direct Composer calls. The column first holds a
 * full-width box with weight 1, which contains the component list and a pager layout aligned to
 * its bottom end; both use the same LazyListState. Below the box comes a full-width banner
 * section. The banner's screen state is collected from the host's componentViewModel, and its show
 * and click callbacks are remembered in replace groups. Each startReusableNode is matched by an
 * endNode in nesting order, so the box is closed before the banner is emitted into the column.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui3

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import componentui.BannerSectionKt
import componentui.ComponentListKt
import composeutil.StateFunction
import io.sentry.compose.SentryModifier
import app.insets.PagerLayoutKt
import app.assembly.ComponentScreenViewModel2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Holds the host that supplies the list, screen and banner view models, and the list state shared
 * by the list and the pager.
 */
class ComponentListContent2(
    private val host: ContentHost,
    private val listState: androidx.compose.foundation.lazy.LazyListState
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be the active Composer and p2 a Number carrying change flags, or these casts
        // throw.
        val composer = p1 as Composer
        // When the low two bits of p2 equal 2 and composer.skipping is true, the whole body is skipped
        // and only composer.skipToGroupEnd() runs.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Modifier.sentryTag("<anonymous>")
            // 컬럼 레이아웃 노드
            val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, so they apply to the node that is about to be created or reused.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(Modifier)
            val constructor = ComposeUiNode.Constructor
            // Node emission requires composer.applier to be non-null. Otherwise androidx.compose.runtime.invalidApplier() is called
            // and the method throws.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            // When inserting, as on first composition, a new node is built from the constructor;
            // otherwise the existing node at this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so recomposing with an unchanged hash skips the update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

            // 가중치 1의 박스 레이아웃 노드
            val tag = Modifier.sentryTag("<anonymous>")
            val fillModifier = Modifier.fillMaxWidth(1.0f)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set to true makes the box take the column height left over
            // after the unweighted banner section is measured.
            val boxModifier = tag.then(
                fillModifier.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            )
            // The box aligns its children to the top start and does not pass minimum constraints
            // down to them.
            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(boxModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)

            val host = this.host
            // The host's viewModel is passed as a property reference bound to host, not as the
            // view model instance itself.
            val viewModelProperty = ViewModelPropertyReference(
                host, ContentHost::class.java, "viewModel",
                "getViewModel()Lcom/meltatec/feature/ably/viewmodel/viewmodel/component/ComponentListViewModel;", 0
            )
            val listTag = Modifier.sentryTag("<anonymous>")
            val state = listState
            ComponentListKt.componentList(
                viewModelProperty, listTag, null, state, null, null, null, null, null, composer, 0, 502
            )
            val pagerTag = Modifier.sentryTag("<anonymous>")
            val bottomEnd = Alignment.BottomEnd
            // The pager shares state with the list and is placed at the box's bottom end through
            // BoxScope's align modifier.
            PagerLayoutKt.pagerLayout(
                state,
                pagerTag.then(with(androidx.compose.foundation.layout.BoxScopeInstance) { Modifier.align(bottomEnd) }),
                0,
                androidx.compose.runtime.internal.rememberComposableLambda(-2001921797, PagerContent(host), composer),
                composer,
                3072
            )
            // Closes the weighted box node; the column stays open for the banner section.
            composer.endNode()

            // 하단 배너
            val screenState = host.componentViewModel.screen.collectAsState()
            composer.startReplaceGroup(5004770)
            val stateChanged = composer.changed(screenState)
            var onShow = composer.rememberedValue()
            val empty = Composer.Empty
            // The onShow callback is rebuilt only when the collected state object changes or when
            // nothing is remembered yet, which is marked by Composer.Empty.
            if (stateChanged || onShow === empty) {
                onShow = StateFunction(screenState, 1)
                composer.updateRememberedValue(onShow)
            }
            val onShowFunction = onShow as () -> Unit
            composer.endReplaceGroup()
            // A null screen means syroLixBanner is false.
            val screen = screenState.value as ComponentScreen?
            val syroLixBanner = screen?.syroLixBanner ?: false
            val bannerState = host.componentViewModel.bannerState

            val bannerViewModel = host.componentViewModel
            composer.startReplaceGroup(5004770)
            // changedInstance compares by identity, so only a different view model instance
            // produces a new onClickBanner reference; the same instance reuses the remembered one.
            val bannerViewModelChanged = composer.changedInstance(bannerViewModel)
            var onClickBanner = composer.rememberedValue()
            if (bannerViewModelChanged || onClickBanner === empty) {
                onClickBanner = BannerClickReference(
                    0, bannerViewModel, ComponentScreenViewModel2::class.java,
                    "onClickBanner", "onClickBanner()V", 0
                )
                composer.updateRememberedValue(onClickBanner)
            }
            composer.endReplaceGroup()
            val onClickBannerFunction = onClickBanner as () -> Unit

            val todayViewModel = host.componentViewModel
            composer.startReplaceGroup(5004770)
            // This uses the same remember pattern for the today-banner click, and each replace
            // group is ended before the next one starts.
            val todayViewModelChanged = composer.changedInstance(todayViewModel)
            var onClickTodayBanner = composer.rememberedValue()
            if (todayViewModelChanged || onClickTodayBanner === empty) {
                onClickTodayBanner = TodayBannerClickReference(
                    0, todayViewModel, ComponentScreenViewModel2::class.java,
                    "onClickTodayBanner", "onClickTodayBanner()V", 0
                )
                composer.updateRememberedValue(onClickTodayBanner)
            }
            composer.endReplaceGroup()
            BannerSectionKt.bannerSection(
                onShowFunction,
                syroLixBanner,
                bannerState,
                onClickBannerFunction,
                onClickTodayBanner as () -> Unit,
                Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth(1.0f)),
                composer,
                196608
            )
            // Closes the column node opened at the start of the body.
            composer.endNode()
        }
        return Unit
    }
}
