/*
 * Renders recommended goods as a full-width lazy column, with skip and restart handling. A single
 * remembered list state is shared by two remembered blocks. The first is a RecommendViewTracker,
 * run in a LaunchedEffect keyed on Unit and given onRecommendItemView. The second is
 * RecommendCarouselItems, which supplies the column's content from items and onItemClick. Each
 * block is rebuilt only when its own inputs are reported changed.
 */
package app.cart.upsell

import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag

object RecommendGoodsCarousels {
    @JvmStatic
    fun RecommendCarousels(
        items: List<*>,
        onItemClick: Function1<*, *>,
        onRecommendItemView: Function1<*, *>,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        val restartComposer = composer.startRestartGroup(1225549796)
        // When bit 8 of changed is set, items are compared by instance instead of equality; with
        // changed at 0, an unchanged list gives 2 and a changed one gives 4.
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) restartComposer.changed(items) else restartComposer.changedInstance(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(onItemClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(onRecommendItemView)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.changed(modifier)) 2048 else 1024)
        }
        // The 0x493 mask keeps each argument's unchanged bit plus the low bit; 1170 is
        // 2+16+128+1024, meaning all four arguments are unchanged, and only then, while the
        // composer is skipping, is the body skipped.
        if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val listState = androidx.compose.foundation.lazy.rememberLazyListState(0, restartComposer, 0, 3)
            restartComposer.startReplaceGroup(-1633490746)
            val stateChanged = restartComposer.changed(listState)
            // A value of 256 in the 0x380 bits means onRecommendItemView was reported changed;
            // either that or a new list state rebuilds the tracker.
            val effectInvalid = ((dirty and 0x380) == 256) or stateChanged
            var viewTracker = restartComposer.rememberedValue()
            val empty = Composer.Empty
            if (effectInvalid || viewTracker == empty) {
                viewTracker = RecommendViewTracker(listState, onRecommendItemView, null)
                restartComposer.updateRememberedValue(viewTracker)
            }
            val trackerBlock = viewTracker as Function2<*, *, *>
            restartComposer.endReplaceGroup()
            // With Unit as its key, the effect starts once when this call enters composition.
            androidx.compose.runtime.LaunchedEffect(Unit, trackerBlock, restartComposer)
            val rowModifier = Modifier.sentryTag("RecommendGoodsCarousels")
                .then(modifier.fillMaxWidth(1f))
            restartComposer.startReplaceGroup(-1633490746)
            // Content is rebuilt when items changed (the 0xe bits equal 4, or bit 8 is set and the
            // instance differs) or when onItemClick changed (the 0x70 bits equal 32).
            val contentInvalid = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && restartComposer.changedInstance(items))) or
                    ((dirty and 0x70) == 32)
            var content = restartComposer.rememberedValue()
            if (contentInvalid || content == empty) {
                content = RecommendCarouselItems(items, onItemClick)
                restartComposer.updateRememberedValue(content)
            }
            val contentBlock = content as Function1<*, *>
            restartComposer.endReplaceGroup()
            androidx.compose.foundation.lazy.LazyColumn(rowModifier, listState, null, null, null, null, false, null, contentBlock, restartComposer, 0, 508)
        }
        val restartScope = restartComposer.endRestartGroup()
        if (restartScope != null) {
            // The restart lambda keeps the original arguments and changed flags, so this call can
            // recompose on its own when state it read is invalidated.
            restartScope.updateScope(RecommendGoodsCarouselsRestart(items, onItemClick, onRecommendItemView, modifier, changed))
        }
    }
}
