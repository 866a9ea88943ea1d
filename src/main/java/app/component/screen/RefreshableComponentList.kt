/*
 * Composable body of a pull-to-refresh list. It attaches the nested scroll connection to the
 * caller's modifier and remembers stable callbacks for reading items, retrying and recording
 * sizes. It then passes those callbacks, with a per-item renderer, to RefreshableListLayout. Each
 * remembered value lives in its own replace group, survives recomposition and is rebuilt only when
 * its inputs change, so the layout keeps getting the same lambda instances.
 */
package app.component.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.IntSize
import viewitem.ViewItem
import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType
import io.sentry.compose.SentryModifier
import kotlin.Unit
import app.ui.draw.ComposedModifierFactory
import app.assembly.BannerType
import app.assembly.ComponentRegistry
import app.factory.PullRefreshConnection

class RefreshableComponentList(
    private val modifier: Modifier,
    private val scrollConnection: PullRefreshConnection,
    private val items: State<List<ViewItem<BannerType, *>>>,
    private val viewModelProvider: () -> ComponentRegistry,
    private val title: String,
    private val onRetry: () -> Unit,
    private val columnScope: androidx.compose.foundation.layout.PaddingValues,
    private val skeletonType: SkeletonColumnType,
    private val componentStore: LazyListState,
    private val contentSlot: Function6<androidx.compose.foundation.layout.BoxScope, Boolean, Float, Function3<Modifier, Composer, Int, Unit>, Composer, Int, Unit>,
    private val itemsState: MutableState<IntSize>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Work is skipped only when the low two flag bits equal 0b10 and the composer is skipping;
        // any other flags recompose the whole body.
        if ((flags and 3) != 2 || !composer.skipping) {
            // nestedScroll lets scrollConnection see the list's scroll deltas before and after the
            // list consumes them; composed adds ComposedModifierFactory.INSTANCE, which runs when
            // the modifier is materialized for a layout node.
            val targetModifier = androidx.compose.ui.composed(
                modifier.nestedScroll(scrollConnection, null),
                androidx.compose.ui.platform.NoInspectorInfo,
                ComposedModifierFactory.INSTANCE,
            )

            // items 상태가 바뀔 때만 새 공급 함수를 기억
            composer.startReplaceGroup(5004770)
            val itemsChanged = composer.changed(items)
            var rememberedItems = composer.rememberedValue()
            if (itemsChanged || rememberedItems == Composer.Empty) {
                // The lambda reads items.value on each call instead of capturing the list. The
                // layout therefore always sees the current items, and the lambda instance stays
                // the same until a different State object is passed in.
                rememberedItems = { items.value }
                composer.updateRememberedValue(rememberedItems)
            }
            @Suppress("UNCHECKED_CAST")
            val currentItems = rememberedItems as () -> List<ViewItem<BannerType, *>>
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1746271574)
            // The three results are joined with a non-short-circuit or, so every input is compared
            // and recorded on each pass; if any of them changed, a new RefreshAction replaces the
            // stored one.
            val retryChanged =
                composer.changed(viewModelProvider) or composer.changed(title) or composer.changed(onRetry)
            var rememberedRetry = composer.rememberedValue()
            if (retryChanged || rememberedRetry == Composer.Empty) {
                rememberedRetry = RefreshAction(viewModelProvider, title, onRetry)
                composer.updateRememberedValue(rememberedRetry)
            }
            @Suppress("UNCHECKED_CAST")
            val retryAction = rememberedRetry as () -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            var rememberedSetter = composer.rememberedValue()
            // No key is checked here. The ScrollPositionSetter is created on first composition,
            // and that same instance, bound to the first itemsState, is reused on every later
            // pass.
            if (rememberedSetter == Composer.Empty) {
                rememberedSetter = ScrollPositionSetter(itemsState)
                composer.updateRememberedValue(rememberedSetter)
            }
            @Suppress("UNCHECKED_CAST")
            val navigate = rememberedSetter as (IntSize) -> Unit
            composer.endReplaceGroup()

            // A new ItemContentRenderer is built on every pass of this body; it calls
            // viewModelProvider only when an item is drawn.
            val contentRenderer =
                ItemContentRenderer(viewModelProvider)

            RefreshableListLayout(
                items = currentItems,
                viewModelProvider = viewModelProvider,
                retryAction = retryAction,
                onItemClick = navigate,
                modifier = SentryModifier
                    .a("RefreshableComponentListLayout")
                    .then(targetModifier),
                contentScope = columnScope,
                skeletonType = skeletonType,
                componentStore = componentStore,
                contentSlot = contentSlot,
                content =
                    androidx.compose.runtime.internal.ComposableLambdaKt
                        .c(
                            1485131485,
                            contentRenderer,
                            composer,
                        ),
                composer = composer,
                changed = 805309440,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
